// Stand-in for the AdMob SDK's rewarded-interstitial ad, under the name the game's code imports:
// a load (b) reports a loaded ad on the main looper; a show (d) reports shown, the reward, then
// dismissed.
package com.google.android.gms.ads.i0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.g;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.r;

public class a {
    private m callback;

    public static void b(Context context, String adUnitId, g request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a()));
    }

    public void c(m fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void d(Activity activity, r rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.e();
            // Fixed reward, unlike the real ad's configured one.
            rewardListener.a(new com.google.android.gms.ads.h0.a(1, "reward"));
            callback.b();
        });
    }
}
