/*
 * Runs Unity Ads for the game through one shared instance: init stores the activity and starts the
 * SDK, and the SDK's completion callback loads the first rewarded ad. Rewarded ads follow a cycle
 * of load, set flag, show and reload, with loadListener setting blnVideoAdReady and
 * displayRewardedAd using it up. Every rewarded outcome goes to the JavaScript side as a JsonMap
 * whose "code" is "success" or "fail", addressed to the event name saved by the latest
 * displayRewardedAd call. Interstitials are loaded on demand and shown as soon as the load
 * succeeds, and addBannerAd builds the banner into a caller's layout before loadBanner fetches its
 * content.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import shared.json.map.JsonMap;

import org.cocos2dx.javascript.bridge.JSFunction;

public class UnityAdManager  implements IUnityAdsInitializationListener {

    /**
     * Created lazily by getInstance; the listener objects read and write the manager's fields
     * through getInstance() rather than holding their own reference.
     */
    private static UnityAdManager mInstace;
    /**
     * Null until init runs, so getContext, both show paths and addBannerAd all require init to
     * have been called first.
     */
    private Activity mainActive=null;
    //banner
    BannerView bottomBanner;
    /**
     * True only between a successful rewarded load and the next displayRewardedAd call; a failed
     * load or a failed initialization leaves it false.
     */
    public boolean blnVideoAdReady=false;

    public static UnityAdManager getInstance() {
        if (mInstace == null) {
            mInstace = new UnityAdManager();

        }
        return mInstace;
    }

    public Context getContext(){
        return mainActive.getApplicationContext();
    }

    public void init(Activity activity){
        mainActive=activity;
        LogManager.d("unity广告版本："+UnityAds.getVersion());
        // The SDK reports back through this object's two initialization callbacks, and no rewarded
        // load is requested until onInitializationComplete fires.
        UnityAds.initialize(mainActive.getApplicationContext(), GameConfig.UNITY_GAME_ID, GameConfig.UNITY_TEST_MODE,this);

    }

    @Override
    public void onInitializationComplete() {

        LogManager.d("unity ad onInitializationComplete");
        loadRewardedAd();
    }
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

        // Nothing is loaded or retried here, so blnVideoAdReady stays false and each
        // displayRewardedAd call then reports "fail" to JS while requesting a load.
        LogManager.d("unity ad onInitializationFailed");

    }

    /**
     * Holds only the latest request: if displayRewardedAd("a") starts a show and
     * displayRewardedAd("b") follows before that show ends, the ad's result is sent to "b".
     */
    private String eventName = "";

    ///load
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            UnityAdManager.getInstance().blnVideoAdReady=true;
            LogManager.d("Unity视频广告加载成功");
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            LogManager.d("Unity视频广告加载失败"+placementId+" with error: ["+error+"] "+message );

            // A failed load is not retried here; the next load comes from a displayRewardedAd call
            // or from the end of a show.
            UnityAdManager.getInstance().blnVideoAdReady=false;
        }
    };

    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // A failed show is reported to JS as "fail" and a new load is requested, since
            // blnVideoAdReady was already cleared when the show was asked for.
            LogManager.e("Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
            JsonMap params = new JsonMap();
            params.put("code", "fail");
            JSFunction.callJsFunction(UnityAdManager.getInstance().eventName,params);
            UnityAdManager.getInstance().loadRewardedAd();
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            LogManager.d("onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            LogManager.v("onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            LogManager.v("onUnityAdsShowComplete: " + placementId);

            if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                // Reward the user for watching the ad to completion.
                JsonMap params = new JsonMap();
                params.put("code", "success");

                JSFunction.callJsFunction(UnityAdManager.getInstance().eventName,params);
            } else {
                // Do not reward the user for skipping the ad.
                JsonMap params = new JsonMap();
                params.put("code", "fail");

                JSFunction.callJsFunction(UnityAdManager.getInstance().eventName,params);
            }

            // A shown rewarded ad is used up, so the next one is loaded here whatever the outcome;
            // blnVideoAdReady, cleared when the show started, turns true when that load reports back.
            UnityAdManager.getInstance().loadRewardedAd();
        }


    };

    ///load ad
    public void loadRewardedAd() {
        LogManager.d("加载Unity广告");
        UnityAds.load(GameConfig.UNITY_AD_UNITID, loadListener);
    }
    public void loadBanner() {
        LogManager.d("加载Unity横幅广告");
        // bottomBanner is created by addBannerAd, which has to run first.
        bottomBanner.load();
    }


    ////show ad
    public void displayRewardedAd(String event) {
        LogManager.d("显示unity广告");

        eventName=event;
        // The flag is set only by loadListener and cleared here, as a show uses the ad up, so
        // this branch runs once per successful load and other requests report "fail".
        if(blnVideoAdReady) {

            LogManager.d("unity广告已准备好");
            blnVideoAdReady=false;
            UnityAds.show(UnityAdManager.getInstance().mainActive, GameConfig.UNITY_AD_UNITID, new UnityAdsShowOptions(), showListener);
        }else{
            LogManager.d("unity广告没有准备好，重新加载");

            loadRewardedAd();
            // report the failure to the JS side right away
            UnityAdManager.getInstance().mainActive.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JsonMap params = new JsonMap();
                    params.put("code", "fail");

                    JSFunction.callJsFunction(UnityAdManager.getInstance().eventName,params);
                }
            });

        }
    }


    /////Interstitial ad
    private IUnityAdsLoadListener loadListenerInterstitial = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Each successful interstitial load triggers a show straight away, so no interstitial
            // is kept for later.
            System.out.println("unity插屏加载成功");
            // Display an interstitial ad
            UnityAds.show(UnityAdManager.getInstance().mainActive, GameConfig.UNITY_Interstitial_UNITID, new UnityAdsShowOptions(), showListenerInterstitial);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            System.out.println("unity插屏加载失败");
            // Load failures are only logged; the JavaScript side gets no notice and no retry is
            // made.
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };

    /**
     * Only logs each stage: interstitials send nothing to JS and request no new load.
     */
    private IUnityAdsShowListener showListenerInterstitial = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        }
    };

    /**
     * Only starts a load; the show happens in loadListenerInterstitial once that load succeeds, so
     * every call costs a fresh load.
     */
    public void showInterstitialAd() {
        UnityAds.load(GameConfig.UNITY_Interstitial_UNITID, loadListenerInterstitial);
    }


    public void loadss(){
    }

    /**
     * x and y are passed as the banner's width and height; each call builds a new BannerView, adds
     * it to the given layout and points bottomBanner at it.
     */
    public void addBannerAd(LinearLayout linearLayout,int x,int y){
        bottomBanner = new BannerView(mainActive, GameConfig.UNITY_Banner_ID, new UnityBannerSize(x, y));
        linearLayout.addView(bottomBanner);
    }


}
