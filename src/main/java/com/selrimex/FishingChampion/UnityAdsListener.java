/*
 * Logs Unity Ads readiness and errors to standard output. The start and finish callbacks are
 * empty, so showing or finishing an ad changes no game state here.
 */
package com.selrimex.FishingChampion;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

class UnityAdsListener implements IUnityAdsListener {
    public void onUnityAdsReady(String placementId) {
        System.out.println("onUnityAdsReady.......");
    }

    public void onUnityAdsStart(String placementId) {
    }

    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
    }

    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        System.out.println("onUnityAdsError......." + error.toString() + " " + message);
    }
}
