/*
 * Launcher activity. Once AppActivity's onCreate has started AdMob and Unity ads, it registers a
 * UnityAdsListener for Unity's all-events callbacks.
 */
package com.selrimex.FishingChampion;

import android.os.Bundle;

import com.unity3d.ads.UnityAds;

import org.cocos2dx.javascript.AppActivity;

/**
 * The launcher activity, and the one WXEntryActivity returns to.
 */
public class FishingChampion extends AppActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityAds.addListener(new UnityAdsListener());
    }
}
