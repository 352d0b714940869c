package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

/** Stand-in for Google Mobile Ads' interstitial (an ad service, not rebuilt here). */
public class InterstitialAd extends StandInFullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        // Ignores the unit ID and request, which Google's load uses.
        deliver(new InterstitialAd(), loadCallback);
    }

    public void show(Activity activity) {
        present(() -> { });
    }
}
