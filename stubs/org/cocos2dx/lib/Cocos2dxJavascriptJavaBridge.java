// Stand-in for the Cocos engine's JavaScript bridge: there is no script engine, so each script
// handed to it is written to the log under the tag "JsBridge".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Unlike the engine's bridge, which runs the script in its JavaScript runtime, no script side
     * effects happen here.
     */
    public static void evalString(String script) {
        Log.d("JsBridge", script);
    }
}
