// Stand-in for the AdMob SDK's rewarded ad, under the name the game's code imports: a load (b)
// reports a loaded ad on the main looper; a show (d) reports shown, the reward, then dismissed.
package com.google.android.gms.ads.h0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.g;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.r;

public class b_2 {
    private m callback;

    public static void b(Context context, String adUnitId, g request, c_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new b_2()));
    }

    public void c(m fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void d(Activity activity, r rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.e();
            // Fixed reward, unlike the real ad's configured one.
            rewardListener.a(new a(1, "reward"));
            callback.b();
        });
    }
}
