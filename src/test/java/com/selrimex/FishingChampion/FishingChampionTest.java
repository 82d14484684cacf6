/*
 * Launches FishingChampion through Robolectric as the launcher would and checks that both ad
 * networks came up: an AdMob banner at the bottom of the content view, rewarded and interstitial
 * loads flagged, and Unity's video ready. During the test, standard output is teed into a buffer
 * so that lines the game prints, rather than logs, can be asserted; the buffer is put back
 * afterwards.
 */
package com.selrimex.FishingChampion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.j;

import org.cocos2dx.javascript.AdmobManager;
import org.cocos2dx.javascript.UnityAdManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.PrintStream;

/** Starts the game as its launcher does, with the log on standard output. */
@RunWith(RobolectricTestRunner.class)
public class FishingChampionTest {
    /**
     * Held so restoreOutput can reinstate it; otherwise later tests would write into this test's
     * wrapper.
     */
    private final PrintStream console = System.out;

    @After
    public void restoreOutput() {
        System.setOut(console);
    }

    @Test
    public void launchStartsTheAds() {
        StringBuilder printed = new StringBuilder();
        // Only println(String) is captured; other print calls pass straight through.
        System.setOut(new PrintStream(console, true) {
            @Override
            public void println(String line) {
                printed.append(line).append('\n');
                super.println(line);
            }
        });
        ShadowLog.stream = System.out;

        FishingChampion activity = Robolectric.buildActivity(FishingChampion.class).setup().get();
        // Runs the stub SDKs' posted init, load and ready answers, which the assertions below rely
        // on.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is expected to be the last view added to the content frame.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof LinearLayout);
        assertTrue(((LinearLayout) banner).getChildAt(0) instanceof j);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(AdmobManager.getInstance().blnLoadRewardedAd);
        assertTrue(AdmobManager.getInstance().blnLoadInterstitialAd);
        assertTrue(ShadowLog.getLogsForTag("cocos").stream().anyMatch(item -> item.msg.equals("onAdLoaded")));
        assertTrue(UnityAdManager.getInstance().blnVideoAdReady);
        assertTrue(printed.toString().contains("onUnityAdsReady......."));
    }
}
