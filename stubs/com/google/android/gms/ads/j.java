// Stand-in for the AdMob SDK's banner view, under the name the game's code imports: a plain view
// whose load (b) reports loaded to its listener on the main looper; resume (d), pause (c) and
// destroy (a) each write a log line under the tag "AdMob".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class j extends View {
    private String adUnitId;
    private d_2 listener;

    public j(Context context) {
        super(context);
    }

    /**
     * Size is dropped; the real AdView keeps it and throws on load without one.
     */
    public void setAdSize(h size) {
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public void setAdListener(d_2 adListener) {
        listener = adListener;
    }

    public void b(g request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("AdMob", "banner " + adUnitId + " loaded");
            if (listener != null) {
                listener.l();
            }
        });
    }

    public void d() {
        Log.d("AdMob", "banner resumed");
    }

    public void c() {
        Log.d("AdMob", "banner paused");
    }

    public void a() {
        Log.d("AdMob", "banner destroyed");
    }
}
