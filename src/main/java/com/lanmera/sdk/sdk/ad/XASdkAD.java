/*
 * Fronts the MAX plug's ad controller for the game. init and the in/out pass go straight to the
 * controller, and the show calls read its instances, showing a video or an interstitial only when
 * its ready flag is set. The control object carries the ad settings read from the remote config.
 */
package com.lanmera.sdk.sdk.ad;

import android.app.Activity;

import com.lanmera.sdk.plug.max.ad.MaxAdCtrl;

/** The game's ads, driven through the one ad plug that the game ships. */
public class XASdkAD {
    /** What the game hears of an ad that it shows. */
    public interface ShowResult {
        void onClick(XASdkADEvent event);

        void onShow(XASdkADEvent event);

        void onHide();

        void onResult(XASdkADEvent event);

        void onError();
    }

    private static final XASdkAD inst = new XASdkAD();
    /**
     * Bound when this singleton is built, so every call reaches the MAX plug's shared controller.
     */
    private final AdCtrl ctrl = MaxAdCtrl.Inst();
    private final XASdkADControl control = new XASdkADControl();

    public static XASdkAD Inst() {
        return XASdkAD.inst;
    }

    public void init(Activity activity) {
        ctrl.init(activity);
    }

    public void inoutControllerPass() {
        ctrl.inoutControllerPass();
    }

    public XASdkADControl getControl() {
        return control;
    }

    public boolean getVideoFlag() {
        // False when the plug has no video ids as well as while no video has loaded.
        return ctrl.videoAd != null && ctrl.videoAd.getFlag();
    }

    /** Shows the rewarded video, or reports an error at once when none is ready. */
    public void showVideo(ShowResult showResult) {
        if (getVideoFlag()) ctrl.videoAd.show(showResult);
        else showResult.onError();
    }

    public boolean getIntersFlag() {
        return readyInters() != null;
    }

    public void showInters() {
        // The first ready kind in intersTypeList order wins; with none ready nothing shows and
        // nothing is reported.
        AdInst inters = readyInters();
        if (inters != null) inters.show(null);
    }

    public void showBanner() {
        // Banner show and hide pass no ShowResult, so the game hears nothing back from them.
        if (ctrl.bannerAd != null) ctrl.bannerAd.show(null);
    }

    public void hideBanner() {
        if (ctrl.bannerAd != null) ctrl.bannerAd.hide();
    }

    private AdInst readyInters() {
        for (AdInst inters : ctrl.intersTypeList) {
            if (inters.getFlag()) return inters;
        }
        return null;
    }
}
