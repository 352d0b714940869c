/*
 * Loads and shows a MAX rewarded ad in place of the interstitial while keeping the interstitial's
 * display and hidden callbacks, so it reports shows and hides the same way, and turns MAX's reward
 * callback into onReward.
 */
package com.lanmera.sdk.plug.max.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.lanmera.sdk.sdk.XASdk;

/** A MAX rewarded video: reports like the interstitial, and the reward as an event with isReward. */
public class RewardAd extends IntersVideoAd implements MaxRewardedAdListener {
    private MaxRewardedAd rewardedAd;

    /**
     * Does not call the parent's doLoad, so no interstitial is built and only the rewarded ad
     * loads.
     */
    protected void doLoad(String adId) {
        rewardedAd = MaxRewardedAd.getInstance(adId, XASdk.Inst().getActivity());
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
    }

    protected void doShow() {
        // Likewise skips the parent's doShow and shows the rewarded ad directly.
        rewardedAd.showAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        onReward();
    }
}
