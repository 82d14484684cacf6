/*
 * Turns a function name and a JsonMap into script text and has the Cocos bridge evaluate it on the
 * GL thread.
 */
package org.cocos2dx.javascript.bridge;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import shared.json.map.JsonMap;

public class JSFunction {
    /**
     * Runs the script function name(params) on the GL thread, params given as JSON.
     */
    public static void callJsFunction(String name, JsonMap params) {
        // Built on the caller's thread before posting: showRewardAd with code=success gives
        // showRewardAd({"code":"success"}).
        final String script = name + "(" + params + ")";
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
