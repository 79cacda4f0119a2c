// Stand-in for the Unity Ads SDK (not served by any registry here): no placement ever becomes
// ready, so show reports an error finish to the listener.
package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class UnityAds {
    public enum PlacementState { READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static IUnityAdsExtendedListener listener;

    public static void load(String placementId) {
    }

    /**
     * Always false in this stub; Unity Ads answers true once a placement has loaded.
     */
    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
        if (listener != null) listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
    }

    public static void setListener(IUnityAdsExtendedListener newListener) {
        listener = newListener;
    }
}
