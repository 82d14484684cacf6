/*
 * Keeps one shared manager that, after MobileAds initialization, loads a bottom banner plus
 * rewarded, interstitial and rewarded-interstitial ads, and shows them when the game asks. Loads
 * and shows run on the activity's UI thread through runOnUiThread, so the activity stored by init
 * must be set before any of them runs. Each full-screen ad stays in a field until used; dismissal
 * clears the field and starts a new load, and a failed rewarded or rewarded-interstitial load
 * retries after a one-second sleep on a new thread. When no ad is ready, the show methods hand the
 * request to UnityAdManager, and rewards reach JavaScript through JSFunction.callJsFunction.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.d0.a;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.h0.b_2;
import com.google.android.gms.ads.h0.c_2;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.j;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.n;
import com.google.android.gms.ads.r;
import com.google.android.gms.ads.t;

import shared.json.map.JsonMap;

import java.util.Arrays;
import java.util.UUID;

import org.cocos2dx.javascript.bridge.JSFunction;

/**
 * Nested callbacks read and write the fields through getInstance(), so the state lives on the
 * instance held in mInstace.
 */
public class AdmobManager {
    /**
     * Unit IDs for the four ad formats, passed to setAdUnitId and to the static load calls below.
     */
    private static final String AD_BANNER_UNIT_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    private static final String AD_Rewarded_ID = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    private static final String  AD_Interstitial_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static final String AD_RewardedInterstitial_ID = "YOUR_ADMOB_REWARDED_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Null until the first getInstance call creates the instance.
     */
    private static AdmobManager mInstace;

    /**
     * Set by init; every load, show and getContext call dereferences it.
     */
    Activity activity = null;
    /**
     * True while a rewarded load is in flight; loadAd checks it so it does not start a second
     * request.
     */
    boolean isLoading = false;
    /**
     * Set true when a rewarded-interstitial request starts and false on either load outcome.
     */
    boolean isLoadingAds = false;
    private j bannerAdView;
    private LinearLayout bannerLayout;

    private a mInterstitialAd;
    private b_2 rewardedAd;
    private com.google.android.gms.ads.i0.a rewardedInterstitialAd;


    private static final String TAG = "cocos";

    /**
     * True only from a successful rewarded load until that ad is dismissed, fails to show or
     * grants a reward.
     */
    public boolean blnLoadRewardedAd = false;
    /**
     * Despite the name, this tracks the rewarded-interstitial ad, not mInterstitialAd.
     */
    public boolean blnLoadInterstitialAd = false;
    int MaxLoadCount = 10;
    int reLoadAdCount = 0;
    int reLoadInitAdCount = 0;

    /**
     * Creates the instance lazily on first call and returns the same one afterwards.
     */
    public static AdmobManager getInstance()
    {
        if (mInstace == null)
        {
            mInstace = new AdmobManager();
        }
        return mInstace;
    }

    /**
     * Stores the activity and starts MobileAds. The banner, rewarded, interstitial and
     * rewarded-interstitial loads start only after initialization completes.
     */
    public void init(Activity activity)
    {
        // Assigned before initialize because the completion callback's loads read the activity
        // through getInstance().
        this.activity = activity;

        MobileAds.initialize(activity.getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "onInitializationComplete");
                // Each of the four loads posts its own runnable to the UI thread, so they queue
                // there in this order.
                loadBannerAd();
                loadRewardedAd();
                loadInterstitialAd();
                loadRewardedInterstitialAd();
            }
        });
    }

    /**
     * Does nothing while a rewarded ad is held or a rewarded load is in flight.
     */
    public void loadAd()
    {
        if (rewardedAd == null && isLoading == false)
        {
            loadRewardedAd();
        }
    }

    /**
     * Turns the banner width from pixels into dp. Example: bannerLayout is still 0 wide, the
     * display is 1080 px wide and the density is 2.625, so 1080 / 2.625 = 411.43, which the int
     * cast truncates to 411.
     */
    private h getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = bannerLayout.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return h.c(activity, adWidth);
    }

    /**
     * Same width-to-dp conversion as getAdSize, but it takes the fallback width from the current
     * window bounds and the density from the resources.
     */
    private h getAdSize2() {
        WindowMetrics windowMetrics =  activity.getWindowManager().getCurrentWindowMetrics();
        Rect bounds = null;
        // bounds is assigned only at SDK level R or later, and the fallback below reads it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        float adWidthPixels = bannerLayout.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = bounds.width();
        }

        float density = activity.getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return h.c(activity, adWidth);
    }

    /**
     * Each call builds a new layout and ad view and adds them to the content view; the fields then
     * refer only to the newest pair, so show, hide and the lifecycle methods act on that one.
     */
    public void loadBannerAd()
    {
        System.out.println("cocos 添加横幅");

        getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A one-element string list goes into the configuration builder, and the result is
                // applied through MobileAds.setRequestConfiguration before this banner request is
                // built.
                t requestConfiguration = new t.a()
                        .b(Arrays.asList("ABCDEF012345")).a();
                MobileAds.setRequestConfiguration(requestConfiguration);

                bannerLayout = new LinearLayout(getInstance().activity);
                bannerLayout.setOrientation(LinearLayout.VERTICAL);

                bannerAdView  = new j(getInstance().activity);
                // The size has to be set here, before the view is attached, so getAdSize takes its
                // display-width fallback.
                bannerAdView.setAdSize(getAdSize());
                bannerAdView.setAdUnitId(AD_BANNER_UNIT_ID);

                bannerLayout.addView(bannerAdView);

                // Network extras sent through AdMobAdapter ask for a collapsible banner anchored
                // at the bottom, which matches the Gravity.BOTTOM placement below. Each call uses
                // a new random request id.
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                g adRequest =
                        new g.a()
                                .b(AdMobAdapter.class, extras)
                                .c();
                bannerAdView.b(adRequest);

                // Full width and content height; with Gravity.BOTTOM, addContentView lays the
                // banner over the bottom edge of the existing content.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;

                getInstance().activity.addContentView(bannerLayout, params);
                bannerLayout.setVisibility(View.VISIBLE);

                // The listener only logs the load result and does not retry after a failed banner
                // request.
                bannerAdView.setAdListener(new d_2() {
                    @Override
                    public void e() {
                        // Code to be executed when an impression is recorded
                        // for an ad.
                    }

                    @Override
                    public void g(n error) {
                        // Code to be executed when an ad request fails.
                        System.out.println("cocos 横幅加载失败" + error.c());
                    }

                    @Override
                    public void l() {
                        // Code to be executed when an ad finishes loading.
                        System.out.println("cocos横幅加载成功");
                    }

                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void q() {
                        // Code to be executed when the user has dismissed any
                        // overlays caused by interaction with this ad.
                    }
                });
            }
        });
    }

    /**
     * Only changes visibility and makes no new request; the null check covers calls made before
     * loadBannerAd has run on the UI thread.
     */
    public void showBannerAd()
    {
        getInstance().activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                System.out.println("cocos把banner广告设置为VISIBLE");
                if (getInstance().bannerLayout != null)
                {
                    getInstance().bannerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Hides the banner with INVISIBLE; the ad view stays attached and keeps its loaded ad.
     */
    public void hideBannerAd()
    {
        getInstance().activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                System.out.println("cocos把banner广告设置为INVISIBLE");
                if (getInstance().bannerLayout != null)
                {
                    getInstance().bannerLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The host activity forwards its lifecycle calls to this method and the two below; each does
     * nothing before a banner view exists.
     */
    public void onResume()
    {
        if (bannerAdView != null) {
            bannerAdView.d();
        }
    }

    public void onPause()
    {
        if (bannerAdView != null) {
            bannerAdView.c();
        }
    }

    public void onDestroy()
    {
        if (bannerAdView != null) {
            bannerAdView.a();
        }
    }

    /**
     * Checks rewardedAd again inside the UI runnable, so a held ad is never replaced by a new
     * request.
     */
    private void loadRewardedAd() {
        getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAd == null) {
                    blnLoadRewardedAd = false;
                    isLoading = true;

                    g adRequest = new g.a().c();
                    b_2.b(
                            getInstance().activity.getApplicationContext(),
                            AD_Rewarded_ID,
                            adRequest,
                            new c_2() {
                                @Override
                                public void b(b_2 ad) {
                                    // The same field as rewardedAd, reached through the singleton.
                                    getInstance().rewardedAd = ad;
                                    Log.d(TAG, "cocos onAdLoaded");
                                    isLoading = false;
                                    blnLoadRewardedAd = true;
                                    reLoadAdCount = 0;
                                }

                                @Override
                                public void a(n loadAdError) {
                                    Log.d(TAG, "激励视频加载失败："+loadAdError.c());
                                    System.out.println("cocos激励视频加载失败："+loadAdError.c());
                                    rewardedAd = null;
                                    isLoading = false;
                                    blnLoadRewardedAd = false;

                                    // Every failure schedules another attempt, so while requests
                                    // keep failing a new one starts about every second plus the
                                    // request time.
                                    delayLoadRewardedAd();
                                }
                            });
                }
            }
        });
    }

    /**
     * Sleeps on a new background thread so the UI thread is not blocked; loadRewardedAd posts its
     * work back through runOnUiThread, so it can be called from this thread.
     */
    private void delayLoadRewardedAd() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("==cocos延时1秒再加载");
                    Thread.sleep(1000);
                    loadRewardedAd();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * The not-ready path asks UnityAdManager for a rewarded ad with the tag "showRewardAd", the
     * same name the success path below passes to JavaScript.
     */
    public void showRewardedVideo() {
        if (rewardedAd == null) {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
            getInstance().activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UnityAdManager.getInstance().displayRewardedAd("showRewardAd");
                }
            });
            return;
        }

        // The callback object is given to c before d is called with the activity. Dismissal clears
        // the ad and reloads it; a show failure clears it without reloading, so the next rewarded
        // load then comes from loadAd.
        rewardedAd.c(new m() {
            @Override
            public void b() {
                rewardedAd = null;
                blnLoadRewardedAd = false;

                Log.d(TAG, "onAdDismissedFullScreenContent");
                loadRewardedAd();
            }

            @Override
            public void c(com.google.android.gms.ads.a adError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent");
                System.out.println("cocos激励视频展示失败："+adError.c());
                rewardedAd = null;
                blnLoadRewardedAd = false;

                getInstance().activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Toasts with the manager's activity field; the other callbacks use
                        // getInstance().activity.
                        Toast.makeText(activity, "onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void e() {
                Log.d(TAG, "onAdShowedFullScreenContent");
            }

        });
        // The reward listener runs separately from the dismissal callback, so a reward can be sent
        // to JavaScript before the next load starts.
        rewardedAd.d(getInstance().activity, new r() {
            @Override
            public void a(com.google.android.gms.ads.h0.a rewardItem) {
                Log.d("TAG", "The user earned the reward.");
                int rewardAmount = rewardItem.b();
                String rewardType = rewardItem.a();

                blnLoadRewardedAd = false;
                // The JavaScript call is posted to the UI thread. It carries only
                // {"code":"success"}, not the reward amount or type read above.
                getInstance().activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        blnLoadRewardedAd = false;

                        JsonMap args = new JsonMap();
                        args.put("code", "success");
                        JSFunction.callJsFunction("showRewardAd", args);
                    }
                });
            }
        });
    }


    /**
     * Has no held-ad check, so a call while an interstitial is held replaces it with the newly
     * loaded one.
     */
    public void loadInterstitialAd() {
        getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                g adRequest = new g.a().c();

                // Loads with the application context from getContext, which needs init to have
                // run.
                a.b(getInstance().getContext(),
                        AD_Interstitial_ID,
                        adRequest,
                        new com.google.android.gms.ads.d0.b_2() {
                            @Override
                            public void b(a interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                Log.i(TAG, "onAdLoaded");

                                System.out.println("插屏广告加载成功");

                                // The callback object is attached to each interstitial as soon as
                                // it loads. Dismissal clears the ad and loads the next one; a show
                                // failure only clears it.
                                mInterstitialAd.c(new m() {
                                    @Override
                                    public void c(com.google.android.gms.ads.a adError) {
                                        Log.e(TAG, "Ad failed to show fullscreen content.");
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void d() {
                                        Log.d(TAG, "Ad recorded an impression.");
                                    }

                                    @Override
                                    public void b() {
                                        Log.d(TAG, "Ad dismissed fullscreen content.");
                                        mInterstitialAd = null;

                                        loadInterstitialAd();
                                    }

                                    @Override
                                    public void e() {
                                        Log.d(TAG, "Ad showed fullscreen content.");
                                    }

                                    @Override
                                    public void a() {
                                        Log.d(TAG, "Ad was clicked.");
                                    }
                                });
                            }

                            // A load failure does not retry here; in this class a new interstitial
                            // load starts only from init or after a dismissal.
                            @Override
                            public void a(n loadAdError) {
                                Log.d(TAG, loadAdError.toString());
                                mInterstitialAd = null;
                                System.out.println("cocos插屏广告加载失败："+loadAdError.toString());
                            }
                        });
            }
        });

    }

    /**
     * Runs on the UI thread. With no interstitial held, it hands the request to
     * UnityAdManager.showInterstitialAd.
     */
    public void showInterstitialAd()
    {
        getInstance().activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.e(getInstance().activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    System.out.println("cocos admob插屏还没准备好，调用unity插屏");
                    UnityAdManager.getInstance().showInterstitialAd();
                }
            }
        });
    }

    /**
     * The rewarded-interstitial counterpart of showRewardedVideo; its fallback tag
     * "showInitRewardAd" matches the name the reward path sends to JavaScript.
     */
    public void showInitRewardedVideo() {
        if (rewardedInterstitialAd == null) {
            Log.d(TAG, "The rewarded interstitial ad wasn't ready yet.");
            getInstance().activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    blnLoadInterstitialAd = false;
                    UnityAdManager.getInstance().displayRewardedAd("showInitRewardAd");
                }
            });

            return;
        }

        // Unlike the rewarded ad, a show failure here clears the ad and starts a new load right
        // away, then shows a toast.
        rewardedInterstitialAd.c(new m() {
            @Override
            public void b() {
                rewardedInterstitialAd = null;
                blnLoadInterstitialAd = false;

                Log.d(TAG, "onAdDismissedFullScreenContent");
                loadRewardedInterstitialAd();
            }

            @Override
            public void c(com.google.android.gms.ads.a adError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.c());
                rewardedInterstitialAd = null;
                blnLoadInterstitialAd = false;
                loadRewardedInterstitialAd();

                getInstance().activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getInstance().activity,
                                "onInitAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void e() {
                Log.d(TAG, "onAdShowedFullScreenContent");
            }


        });

        rewardedInterstitialAd.d(getInstance().activity, new r() {
            @Override
            public void a(com.google.android.gms.ads.h0.a rewardItem) {
                Log.d(TAG, "The user earned the reward.");
                int rewardAmount = rewardItem.b();
                System.out.println(rewardAmount);

                blnLoadInterstitialAd = false;
                // Sends {"code":"success","type":1} to JavaScript under "showInitRewardAd" on the
                // UI thread.
                getInstance().activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        blnLoadInterstitialAd = false;

                        JsonMap args = new JsonMap();
                        args.put("code", "success");
                        args.put("type", 1);
                        JSFunction.callJsFunction("showInitRewardAd", args);
                    }
                });

            }
        });
    }

    /**
     * Same guard, flags and retry as loadRewardedAd, but the load is given the activity itself
     * instead of its application context.
     */
    private void loadRewardedInterstitialAd() {
        getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedInterstitialAd == null) {
                    isLoadingAds = true;
                    blnLoadInterstitialAd = false;

                    g adRequest = new g.a().c();
                    com.google.android.gms.ads.i0.a.b(getInstance().activity,
                            AD_RewardedInterstitial_ID,
                            adRequest,
                            new com.google.android.gms.ads.i0.b_2() {
                                @Override
                                public void b(com.google.android.gms.ads.i0.a ad) {
                                    Log.d(TAG, "cocos inital onAdLoaded");
                                    reLoadInitAdCount = 0;
                                    rewardedInterstitialAd = ad;

                                    isLoadingAds = false;
                                    blnLoadInterstitialAd = true;
                                }

                                @Override
                                public void a(n loadAdError) {
                                    Log.d(TAG, "onAdFailedToLoad: " +  loadAdError.c());
                                    System.out.println("cocos插页视频加载失败："+loadAdError.c());
                                    rewardedInterstitialAd = null;
                                    isLoadingAds = false;
                                    blnLoadInterstitialAd = false;

                                    delayLoadInitalAd();
                                }
                            });
                }
            }
        });

    }

    /**
     * Retries the rewarded-interstitial load after one second on a new thread;
     * loadRewardedInterstitialAd posts its work back through runOnUiThread.
     */
    private void delayLoadInitalAd() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("==cocos延时1秒再加载");
                    Thread.sleep(1000);
                    loadRewardedInterstitialAd();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Throws if init has not stored an activity yet.
     */
    public Context getContext()
    {
        return activity.getApplicationContext();
    }
}
