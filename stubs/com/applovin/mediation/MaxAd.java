// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): an ad handed to the listeners.
package com.applovin.mediation;

public interface MaxAd {
}
