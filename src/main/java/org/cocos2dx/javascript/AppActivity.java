/*
 * Starts AdMob and Unity ads from onCreate and forwards resume, pause and destroy to the
 * AdmobManager singleton, so the banner follows the activity's lifecycle; Unity gets no lifecycle
 * calls.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: starts the AdMob and Unity ads and hands its lifecycle on to AdmobManager.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdmobManager.getInstance().init(this);
        UnityAdManager.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdmobManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdmobManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        // The manager runs first here, while super runs first in onResume and onPause.
        AdmobManager.getInstance().onDestroy();
        super.onDestroy();
    }
}
