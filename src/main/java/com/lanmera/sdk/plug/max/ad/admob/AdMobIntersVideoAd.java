/*
 * Loads an AdMob interstitial with a fresh request through the SDK's context and shows it over the
 * SDK's activity. The load callback keeps the loaded ad and reports through onLoad; the shared
 * full-screen callback turns a show, a failed show and a dismissal into onShow and the hide path.
 * doShow needs a load to have succeeded first; XASdkAD only shows an ad whose flag is set, and
 * only a good load sets it.
 */
package com.lanmera.sdk.plug.max.ad.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanmera.sdk.plug.max.ad.MaxAdInst;
import com.lanmera.sdk.sdk.XASdk;

/** The AdMob interstitial that stands in for a failing MAX one. */
public class AdMobIntersVideoAd extends MaxAdInst {
    /**
     * Null until a load succeeds; a later good load replaces it, while a failed load leaves the
     * previous ad in place.
     */
    private InterstitialAd interstitialAd = null;

    /** Reports the show and the dismissal of the full-screen ad that this instance shows. */
    protected final FullScreenContentCallback fullScreenContentCallback =
            new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissal goes through the outer ad's hide, then doHide, then onHide, so the
                    // game hears onHide and the controller reloads this ad.
                    AdMobIntersVideoAd.this.hide();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    onShow(false, genAdEvent());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    onShow(true, genAdEvent());
                }
            };

    protected void doLoad(String adId) {
        super.doLoad(adId);
        AdRequest request = new AdRequest.Builder().build();
        // Loading uses the application context kept by XASdk; only showing needs the activity.
        InterstitialAd.load(XASdk.Inst().getContext(), adId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                onLoad(true, genAdEvent());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The error text goes only to the debug log; the report itself carries a fresh
                // event without it.
                Log.d("@@@@@", "onAdFailedToLoad: " + loadAdError.toString());
                onLoad(false, genAdEvent());
            }
        });
    }

    protected void doShow() {
        super.doShow();
        // The callback is attached at every show and before show is called, so the reports of this
        // show reach this instance.
        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
        interstitialAd.show(XASdk.Inst().getActivity());
    }

    protected void doHide() {
        super.doHide();
        this.onHide();
    }
}
