package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Not a Google Mobile Ads class: what the stand-in's full-screen ads share. They answer on the main
 * looper: a load fills with a blank ad unless MobileAds.fill is off; a show logs the ad (tag AdMob)
 * and reports it shown, then the reward where there is one, then dismissed.
 */
public abstract class StandInFullScreenAd {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected static <AdT> void deliver(AdT ad, AdLoadCallback<AdT> loadCallback) {
        main.post(() -> {
            if (MobileAds.fill) loadCallback.onAdLoaded(ad);
            else loadCallback.onAdFailedToLoad(new LoadAdError("no fill"));
        });
    }

    /**
     * Shown, reward and dismissed come in one task, while Google dismisses only when the user
     * closes the ad.
     */
    protected void present(Runnable reward) {
        main.post(() -> {
            Log.i("AdMob", "show " + getClass().getSimpleName());
            callback.onAdShowedFullScreenContent();
            reward.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
