// Stand-in for the AppLovin MAX SDK (ad service, not rebuilt): the reward a rewarded ad grants.
package com.applovin.mediation;

public interface MaxReward {
}
