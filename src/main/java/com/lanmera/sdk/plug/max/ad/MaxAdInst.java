/*
 * Adapts MAX's listener callbacks to the base ad's report methods. Every load result goes through
 * onLoad, and a failed load also tells the fail listener, after the base class has cleared the
 * flag and moved to the next id. The display, hide and click callbacks do nothing here, so a kind
 * that shows full-screen must override them to report its shows.
 */
package com.lanmera.sdk.plug.max.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.lanmera.sdk.sdk.ad.AdInst;
import com.lanmera.sdk.sdk.ad.XASdkADEvent;

/**
 * An ad of the MAX plug; it tells its fail listener when a load fails. As a MAX ad's listener it
 * reports the loads; the full-screen kinds report their shows too.
 */
public abstract class MaxAdInst extends AdInst implements MaxAdListener {
    public interface MaxAdFailListener {
        void adError(AdInst adInst);
    }

    private MaxAdFailListener adFailListener;

    public void setAdFailListener(MaxAdFailListener adFailListener) {
        this.adFailListener = adFailListener;
    }

    @Override
    protected void onLoad(boolean success, XASdkADEvent event) {
        super.onLoad(success, event);
        // Runs after super, so by the time the fail listener hears of the failure the ready flag
        // is false and the id index already points at the next id; with no listener set, a failure
        // only rotates ids.
        if (!success && adFailListener != null) adFailListener.adError(this);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        onLoad(true, genAdEvent());
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // MAX's error is not passed on; the report carries a fresh event from genAdEvent.
        onLoad(false, genAdEvent());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }
}
