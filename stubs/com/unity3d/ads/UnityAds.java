// Stand-in for the Unity Ads SDK: initialize and load always succeed, each reporting on the main
// looper as a network answer would; a show uses up its placement's loaded ad and fails when there
// is none. Listeners added with addListener hear ready on a load, start and finish on a show.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError {}

    public enum UnityAdsInitializationError {}

    public enum UnityAdsLoadError {}

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> loaded = new HashSet<>();

    public static String getVersion() {
        // Fixed text, where the real getVersion gives the SDK's version.
        return "stand-in";
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        // gameId and testMode are ignored and it never fails, unlike the real initialize.
        post(listener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> {
            loaded.add(placementId);
            listener.onUnityAdsAdLoaded(placementId);
            for (IUnityAdsListener each : listeners) {
                each.onUnityAdsReady(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
                            IUnityAdsShowListener listener) {
        // activity and options go unused; the real show plays the ad in that activity.
        if (!loaded.remove(placementId)) {
            post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "no loaded ad"));
            return;
        }
        post(() -> {
            listener.onUnityAdsShowStart(placementId);
            for (IUnityAdsListener each : listeners) {
                each.onUnityAdsStart(placementId);
            }
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            for (IUnityAdsListener each : listeners) {
                each.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
