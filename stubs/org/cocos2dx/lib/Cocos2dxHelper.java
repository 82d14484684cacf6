// Stand-in for the Cocos engine's helper: int and bool values by key, kept in memory, and a
// "GL thread" that runs each task at once on the caller's thread.
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxHelper {
    /**
     * Memory only; the real Cocos2dxHelper keeps these in SharedPreferences, so they outlive the
     * process.
     */
    private static final Map<String, Object> values = new HashMap<>();

    public static int getIntegerForKey(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public static void setIntegerForKey(String key, int value) {
        values.put(key, value);
    }

    public static boolean getBoolForKey(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static void setBoolForKey(String key, boolean value) {
        values.put(key, value);
    }

    public static void runOnGLThread(Runnable task) {
        task.run();
    }
}
