/*
 * Builds a MAX banner view at each load, adds it along the bottom of the game activity's content
 * and switches its visibility on show and hide. The load callbacks that MaxAdInst supplies report
 * the result, so a loaded banner still stays hidden until doShow.
 */
package com.lanmera.sdk.plug.max.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.lanmera.sdk.sdk.XASdk;

/** A MAX banner at the bottom of the game activity, hidden until shown. */
public class BannerAd extends MaxAdInst implements MaxAdViewAdListener {
    private MaxAdView adView;

    protected void doLoad(String adId) {
        super.doLoad(adId);
        Activity activity = XASdk.Inst().getActivity();
        adView = new MaxAdView(adId, activity);
        adView.setListener(this);
        // Starts gone so that a finished load does not put the banner on screen before the game
        // asks for it.
        adView.setVisibility(View.GONE);
        // Fifty density-independent pixels turned into pixels: at a density of 2.0 the banner is
        // 100 px high.
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        // The view is added on top of the activity's existing content rather than replacing it.
        activity.addContentView(adView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        adView.loadAd();
    }

    protected void doShow() {
        super.doShow();
        adView.setVisibility(View.VISIBLE);
    }

    protected void doHide() {
        super.doHide();
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
