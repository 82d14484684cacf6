// Stand-in for the Unity Ads SDK's banner view: a plain view of the given size whose load writes
// "banner <placement> loaded" to the log under the tag "UnityAds", on the main looper.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class BannerView extends View {
    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
    }

    /**
     * Only logs; the real BannerView requests an ad and reports to its listener.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(
                () -> Log.d("UnityAds", "banner " + placementId + " loaded"));
    }
}
