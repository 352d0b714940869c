/*
 * Wraps a Google Mobile Ads app-open ad as the controller's splash slot. doLoad requests a
 * portrait ad and caches it together with its load time. doShow presents the cached ad and reports
 * results through onShow, and dismissal clears the cache and hides the slot. A cached ad counts as
 * available for four hours after loading.
 */
package com.lanmera.sdk.plug.max.ad.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lanmera.sdk.plug.max.ad.MaxAdInst;
import com.lanmera.sdk.sdk.XASdk;

import java.util.Date;

public class AdMobSplashAd extends MaxAdInst {
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private long loadTime = 0;
    /**
     * Static, so it is shared by all instances: while any app-open ad from this class is on
     * screen, every doShow call reports failure.
     */
    private static boolean isShowingAd = false;

    protected void doInit() {
        super.doInit();
    }

    protected void doLoad(String adId) {
        super.doLoad(adId);
        // Skips a new request while a fresh cached ad exists, and in that case no onLoad callback
        // is made.
        if (this.isAdAvailable()) return;
        this.loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        onLoad(true, genAdEvent());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("@@@@@", "onAdFailedToLoad: " + loadAdError.toString());
                        onLoad(false, genAdEvent());
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(XASdk.Inst().getContext(), adId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    protected void doShow() {
        super.doShow();
        // Fails immediately when another app-open ad is showing, or when the cache is empty or
        // older than four hours.
        if (isShowingAd || !isAdAvailable()) {
            this.onShow(false, genAdEvent());
            return;
        }
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the reference makes isAdAvailable false, so the next doLoad
                        // fetches a new ad.
                        appOpenAd = null;
                        isShowingAd = false;

                        AdMobSplashAd.this.hide();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // The cached ad is kept on a show failure, so it can be shown again while
                        // it is still fresh.
                        onShow(false, genAdEvent());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                        onShow(true, genAdEvent());
                    }
                };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(XASdk.Inst().getActivity());
    }

    protected void doHide() {
        super.doHide();
        this.onHide();
    }

    public boolean isAdAvailable() {
        // Checked 3 hours after loading, the difference is 10,800,000 ms, which is under the
        // 14,400,000 ms limit, so the ad is available. At exactly 4 hours the strict less-than
        // fails and the ad is treated as unavailable.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }
}
