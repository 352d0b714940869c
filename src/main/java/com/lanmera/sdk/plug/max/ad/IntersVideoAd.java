/*
 * Loads a MAX interstitial for the given id and shows it on request. MAX's display callbacks
 * become onShow results, and its hidden callback takes the base hide path, which ends in onHide so
 * the game and the controller hear of it.
 */
package com.lanmera.sdk.plug.max.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.lanmera.sdk.sdk.XASdk;

/** A MAX interstitial. */
public class IntersVideoAd extends MaxAdInst {
    private MaxInterstitialAd interstitialAd;

    protected void doLoad(String adId) {
        super.doLoad(adId);
        interstitialAd = new MaxInterstitialAd(adId, XASdk.Inst().getActivity());
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    protected void doShow() {
        super.doShow();
        interstitialAd.showAd();
    }

    protected void doHide() {
        super.doHide();
        this.onHide();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // doShow reports nothing itself; the show's outcome reaches the caller only through these
        // callbacks.
        onShow(true, genAdEvent());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        onShow(false, genAdEvent());
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // hide calls doHide, and doHide calls onHide, so the ShowResult hears onHide and the
        // controller's listener reloads this ad.
        hide();
    }
}
