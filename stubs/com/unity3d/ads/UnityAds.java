// Stand-in for the Unity Ads SDK (ad service, not rebuilt): initialization always completes.
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    /**
     * Never fails, unlike the real SDK.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        listener.onInitializationComplete();
    }
}
