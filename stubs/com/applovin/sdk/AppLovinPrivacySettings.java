// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the privacy consent, which no ad network here reads.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasConsent, Context context) {
    }
}
