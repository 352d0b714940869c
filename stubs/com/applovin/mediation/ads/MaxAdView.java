package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin MAX's banner view (an ad service, not rebuilt here): a load fills it with a
 * plain grey background, on the main looper, unless AppLovinSdk.fill is off.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike real MAX, a load here passes null for the ad and the error, and only AppLovinSdk.fill
     * decides failure.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AppLovinSdk.fill) {
                listener.onAdLoadFailed(adUnitId, null);
                return;
            }
            setBackgroundColor(Color.LTGRAY);
            listener.onAdLoaded(null);
        });
    }
}
