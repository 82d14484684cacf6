/*
 * Holds compile-time ad settings: a test-mode switch, a game ID, three placement names and two
 * empty AdMob unit ID strings.
 */
package org.cocos2dx.javascript;

public class GameConfig {
    public static final Boolean UNITY_TEST_MODE = false; // 测试模式
    public static final String UNITY_GAME_ID = "YOUR_UNITY_GAME_ID"; // app id

    public static final String UNITY_Banner_ID = "Banner_Android";
    public static final String UNITY_AD_UNITID = "Rewarded_Android";
    public static final String UNITY_Interstitial_UNITID = "Interstitial_Android";

    public static final String ADMOB_AD_UNIT_ID = "";
    public static final String ADMOB_INIT_AD_UNIT_ID = "";
}
