// Stand-in for the AdMob SDK's interstitial ad, under the name the game's code imports: a load
// (b) reports a loaded ad on the main looper; a show (e) reports shown, then dismissed, to the
// full-screen callback set with c.
package com.google.android.gms.ads.d0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.g;
import com.google.android.gms.ads.m;

public class a {
    private m callback;

    public static void b(Context context, String adUnitId, g request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a()));
    }

    public void c(m fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.e();
            callback.b();
        });
    }
}
