/*
 * Static wrappers that write debug, error and verbose messages to the Android log, all under the
 * tag "cocos".
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class LogManager {
    private static final String TAG = "cocos";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
