package com.applovin.mediation;

/** Stand-in for AppLovin MAX's rewarded ad listener (an ad service, not rebuilt here). */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
