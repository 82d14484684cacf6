/*
 * Drives WXEntryActivity through the stub WXAPIFactory, which turns intent extras into a WeChat
 * request or response. The tests check the toast for each response code. They check that a success
 * adds coins by the stored shareType and starts FishingChampion, and that a request finishes the
 * activity without a toast. They also check the coins for a run of share types. Coins sit under
 * "CurrentGolden" in Cocos2dxHelper's static store, so each test resets them first.
 */
package com.selrimex.FishingChampion.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selrimex.FishingChampion.FishingChampion;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** WeChat's callbacks, as WeChat starts WXEntryActivity with them. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Before
    public void noCoins() {
        Cocos2dxHelper.setIntegerForKey("CurrentGolden", 0);
        // The key for today's date, in the default locale's format, is also cleared.
        Cocos2dxHelper.setBoolForKey(SimpleDateFormat.getDateInstance().format(new Date()), false);
    }

    private static Intent response(int errCode) {
        return new Intent().putExtra(WXAPIFactory.EXTRA_RESPONSE_ERR_CODE, errCode);
    }

    private static int coins() {
        return Cocos2dxHelper.getIntegerForKey("CurrentGolden", 0);
    }

    @Test
    public void responseToastsAddsCoinsOnSuccessAndReturnsToTheGame() {
        // Type 2 pays 3 coins on a successful share, as asserted below.
        Cocos2dxHelper.setIntegerForKey("shareType", 2);
        ActivityController<WXEntryActivity> controller =
                Robolectric.buildActivity(WXEntryActivity.class, response(0)).setup();
        assertEquals("share success!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, coins());
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FishingChampion.class.getName(), started.getComponent().getClassName());

        // newIntent delivers a cancel to the same activity; the count stays at 3.
        controller.newIntent(response(-2));
        assertEquals("cancel share", ShadowToast.getTextOfLatestToast());
        assertEquals(3, coins());

        // A code with no case of its own gets the unknown message and no coins.
        Robolectric.buildActivity(WXEntryActivity.class, response(-5)).setup();
        assertEquals("errcode_unknown", ShadowToast.getTextOfLatestToast());
        assertEquals(3, coins());
    }

    @Test
    public void requestFinishesTheActivity() {
        Intent request = new Intent().putExtra(WXAPIFactory.EXTRA_REQUEST_TYPE, 4);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, request).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void coinsFollowTheShareType() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Running totals from 0 are +66, +6, +3, +10, +50, then +0 for type 3. The two type-1
        // steps differ, so the amount depends on more than the type.
        int[][] typeAndCoins = {{1, 66}, {1, 72}, {2, 75}, {4, 85}, {7, 135}, {3, 135}};
        for (int[] each : typeAndCoins) {
            Cocos2dxHelper.setIntegerForKey("shareType", each[0]);
            activity.addCoin();
            assertEquals("after share type " + each[0], each[1], coins());
        }
    }
}
