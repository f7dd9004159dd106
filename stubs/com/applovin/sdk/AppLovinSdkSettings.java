// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): SDK settings.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    public void setVerboseLogging(boolean verbose) {
    }
}
