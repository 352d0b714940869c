/*
 * Swaps the interstitial's load and show for an AdMob rewarded ad. The parent's full-screen
 * callback is kept, so show, failed show and dismissal report as they do for the interstitial, and
 * the earned-reward callback becomes onReward.
 */
package com.lanmera.sdk.plug.max.ad.admob;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.lanmera.sdk.sdk.XASdk;

/** The AdMob rewarded video that stands in for a failing MAX one; its reward comes with isReward. */
public class AdMobRewardAd extends AdMobIntersVideoAd {
    /**
     * Null until a load succeeds; doShow needs it set, which the ready flag checked by XASdkAD
     * ensures.
     */
    private RewardedAd rewardedAd = null;

    /**
     * The parent's doLoad is not called, so no interstitial loads and the parent's interstitial
     * field stays null.
     */
    protected void doLoad(String adId) {
        AdRequest request = new AdRequest.Builder().build();
        RewardedAd.load(XASdk.Inst().getContext(), adId, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                onLoad(true, genAdEvent());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("@@@@@", "onAdFailedToLoad: " + loadAdError.toString());
                onLoad(false, genAdEvent());
            }
        });
    }

    /**
     * The reward listener is separate from the full-screen callback, so the reward report and the
     * hide report reach the game as two independent calls.
     */
    protected void doShow() {
        rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
        rewardedAd.show(XASdk.Inst().getActivity(), new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                onReward();
            }
        });
    }
}
