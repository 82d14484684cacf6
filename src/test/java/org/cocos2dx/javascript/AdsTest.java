/*
 * Launches FishingChampion, lets every answer posted during start-up run, clears the log, then
 * calls AdmobManager and UnityAdManager the way the game's script does. Results are read from log
 * tags: "JsBridge" for scripts handed to the game, "cocos" for the managers' lines, and "AdMob"
 * and "UnityAds" for the stub banners. The stub SDKs answer by posting to the main looper.
 * runOneTask therefore lets a test stop after one answer, with the reload it starts still pending,
 * which is how the fallbacks to Unity are reached.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selrimex.FishingChampion.FishingChampion;
import com.unity3d.services.banners.BannerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The ad jobs, run from the launched game the way its script calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<FishingChampion> controller;
    private final AdmobManager admob = AdmobManager.getInstance();
    private final UnityAdManager unity = UnityAdManager.getInstance();

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(FishingChampion.class).setup();
        idle();
        // Drops start-up lines so each test sees only what it triggers.
        ShadowLog.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs only the next answer on the main looper, so the ones it posts stay pending. */
    private static void runOneTask() {
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /** The messages logged under tag, in order. */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> js() {
        return logs("JsBridge");
    }

    @Test
    public void rewardedVideoRewardsFromAdmobThenFallsBackToUnity() {
        admob.showRewardedVideo();
        // The stub shows, rewards and dismisses in this one task.
        runOneTask();
        assertEquals(List.of("showRewardAd({\"code\":\"success\"})"), js());

        // the AdMob reload has not answered: Unity, not ready, reports fail and loads
        unity.blnVideoAdReady = false;
        admob.showRewardedVideo();
        // The fail answer comes at once, before any queued task runs.
        assertEquals("showRewardAd({\"code\":\"fail\"})", js().get(1));
        idle();
        // idle answers Unity's load and the pending AdMob reload, so both networks are ready
        // again.
        assertTrue(unity.blnVideoAdReady);
        assertTrue(admob.blnLoadRewardedAd);
    }

    @Test
    public void loadAdStartsNoSecondLoad() {
        admob.showRewardedVideo();
        runOneTask(); // dismissed: the next load is in flight
        // A load is already pending here; a second one would log a second onAdLoaded.
        admob.loadAd();
        idle();
        assertEquals(1, logs("cocos").stream().filter("cocos onAdLoaded"::equals).count());
    }

    @Test
    public void interstitialShowsAdmobThenUnity() {
        admob.showInterstitialAd();
        runOneTask();
        assertTrue(logs("cocos").contains("Ad showed fullscreen content."));

        // The AdMob reload is still queued, so this show goes to Unity's interstitial placement.
        admob.showInterstitialAd();
        idle();
        assertTrue(logs("UnityAdsExample").contains("onUnityAdsShowComplete: Interstitial_Android"));
    }

    @Test
    public void rewardedInterstitialRewardsWithTypeThenFallsBackToUnity() throws Exception {
        admob.showInitRewardedVideo();
        runOneTask();
        String script = js().get(0);
        assertTrue(script.startsWith("showInitRewardAd("));
        // The argument is parsed rather than compared as text, since a JsonMap's key order is not
        // fixed.
        JSONObject args = new JSONObject(script.substring("showInitRewardAd(".length(), script.length() - 1));
        assertEquals("success", args.getString("code"));
        assertEquals(1, args.getInt("type"));

        admob.showInitRewardedVideo();
        idle();
        // The Unity fallback reports only a code, with no type, so one key makes the text exact.
        assertEquals("showInitRewardAd({\"code\":\"success\"})", js().get(1));
    }

    @Test
    public void bannerFollowsVisibilityAndLifecycle() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        admob.hideBannerAd();
        // Hidden means INVISIBLE, which keeps the banner's layout space, not GONE.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        admob.showBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Expected to reach the stub banner as c, d, c, a; AppActivity forwards no stop, so stop
        // logs nothing.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("banner paused", "banner resumed", "banner paused", "banner destroyed"),
                logs("AdMob"));
    }

    @Test
    public void unityRewardedReportsToTheNamedEvent() {
        // The argument names the script function that receives the result.
        unity.displayRewardedAd("onVideoReward");
        idle();
        assertEquals(List.of("onVideoReward({\"code\":\"success\"})"), js());
        assertTrue(logs("cocos").contains("onUnityAdsShowComplete: Rewarded_Android"));
    }

    @Test
    public void unityRewardedAnswersARequestWhoseShowFails() {
        unity.displayRewardedAd("first");
        runOneTask(); // shown and used up; the reload has not answered
        assertFalse(unity.blnVideoAdReady);

        unity.blnVideoAdReady = true; // as if the used-up ad could still show
        // The stub show fails with NOT_READY since nothing is loaded, and the manager still
        // answers this request with fail.
        unity.displayRewardedAd("second");
        idle();
        assertEquals(List.of("first({\"code\":\"success\"})", "second({\"code\":\"fail\"})"), js());
        assertTrue(unity.blnVideoAdReady);
    }

    @Test
    public void unityBannerIsAddedAndLoaded() {
        LinearLayout layout = new LinearLayout(controller.get());
        unity.addBannerAd(layout, 320, 50);
        unity.loadBanner();
        idle();
        // The banner view is added to the given layout; its load logs only once idle runs.
        assertTrue(layout.getChildAt(0) instanceof BannerView);
        assertEquals(List.of("banner Banner_Android loaded"), logs("UnityAds"));
    }
}
