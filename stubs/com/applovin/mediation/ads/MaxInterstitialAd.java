package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin MAX's interstitial (an ad service, not rebuilt here). It answers on the main
 * looper: a load fills with a blank ad unless AppLovinSdk.fill is off; showing a ready ad logs it
 * (tag MAX) and reports it shown, then hidden.
 */
public class MaxInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            ready = AppLovinSdk.fill;
            if (ready) listener.onAdLoaded(null);
            else listener.onAdLoadFailed(adUnitId, null);
        });
    }

    public void showAd() {
        main.post(() -> {
            if (!ready) {
                listener.onAdDisplayFailed(null, null);
                return;
            }
            ready = false;
            Log.i("MAX", "show " + adUnitId);
            // Unlike real MAX, where hide waits for the user to close the ad, displayed and hidden
            // come in one task here, with a null ad.
            listener.onAdDisplayed(null);
            reward();
            listener.onAdHidden(null);
        });
    }

    /** What a shown ad gives between display and hide: nothing for an interstitial. */
    void reward() {
    }
}
