/*
 * Turns a plug's per-kind id lists into ad instances: initAd builds one instance through the
 * subclass's genAd for every list that is set. All instances share one listener, which tracks
 * whether a full-screen ad is on screen and reloads an ad once it reports a hide.
 * Interstitial-kind instances also go into intersTypeList, which XASdkAD walks to pick the first
 * ready one, so the lists must be filled before initAd runs.
 */
package com.lanmera.sdk.sdk.ad;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad plug's controller: the id lists that the plug reads, and the instances that initAd builds from
 * them. Its listener reloads a full-screen ad once it hides, and keeps adShowingExit true while one
 * shows.
 */
public abstract class AdCtrl {
    /**
     * A null list means the plug has no ids for that kind, and initAd then builds nothing for it.
     */
    protected String[] bannerIdList;
    protected String[] intersVideoIdList;
    protected String[] videoIdList;
    protected String[] nativeTmpBigIdList;
    protected String[] nativeTmpIntersIdList;
    protected String[] nativeBannerIdList;
    protected String[] nativeBigIdList;
    protected String[] nativeIntersIdList;
    protected String[] nativeDIYIdList;
    protected String[] splashIdList;
    protected final List<AdInst> allAdList = new ArrayList<>();
    /** The interstitial kinds, in the order showInters tries them. */
    protected final List<AdInst> intersTypeList = new ArrayList<>();
    protected AdInst bannerAd;
    protected AdInst intersVideoAd;
    protected AdInst videoAd;
    protected AdInst splashAd;
    /**
     * True from a successful show until the next hide; a failed show sets it false.
     */
    protected boolean adShowingExit = false;
    protected final AdInst.AdListener listener = new AdInst.AdListener() {
        @Override
        public void onShow(AdInst adInst, boolean success) {
            adShowingExit = success;
        }

        @Override
        public void onHide(AdInst adInst) {
            adShowingExit = false;
            // The same instance reloads from the id index that onLoad left: with ids a and b, a
            // failed a and a good b mean the reload asks for b again, not a.
            adInst.load();
        }
    };

    public abstract void init(Activity a);

    protected abstract AdInst genAd(AdInst.InstType type);

    protected abstract void inoutControllerPass();

    /** Builds one instance for each id list that is set, anew for each game activity. */
    protected void initAd() {
        // Clearing first keeps the lists from holding instances built for an earlier activity.
        allAdList.clear();
        intersTypeList.clear();
        // The build order fixes intersTypeList's ranking: the interstitial video first, then the
        // native temp interstitial, then the native interstitial.
        splashAd = initAd(AdInst.AdType.AdTypeSplash, AdInst.InstType.AdInstSplash, splashIdList);
        bannerAd = initAd(AdInst.AdType.AdTypeBanner, AdInst.InstType.AdInstBanner, bannerIdList);
        intersVideoAd = initAd(AdInst.AdType.AdTypeInters, AdInst.InstType.AdInstIntersVideo, intersVideoIdList);
        videoAd = initAd(AdInst.AdType.AdTypeVideo, AdInst.InstType.AdInstVideo, videoIdList);
        // These native instances are kept only in the lists, not in a field of their own.
        initAd(AdInst.AdType.AdTypeNative, AdInst.InstType.AdInstNativeTmpBig, nativeTmpBigIdList);
        initAd(AdInst.AdType.AdTypeInters, AdInst.InstType.AdInstNativeTmpInters, nativeTmpIntersIdList);
        initAd(AdInst.AdType.AdTypeNative, AdInst.InstType.AdInstNativeBanner, nativeBannerIdList);
        initAd(AdInst.AdType.AdTypeNative, AdInst.InstType.AdInstNativeBig, nativeBigIdList);
        initAd(AdInst.AdType.AdTypeInters, AdInst.InstType.AdInstNativeInters, nativeIntersIdList);
        initAd(AdInst.AdType.AdTypeNative, AdInst.InstType.AdInstNativeDIY, nativeDIYIdList);
    }

    private AdInst initAd(AdInst.AdType adType, AdInst.InstType instType, String[] idList) {
        // Without a list the matching field becomes null, which XASdkAD checks for the banner and
        // the video.
        if (idList == null) return null;
        AdInst adInst = genAd(instType);
        // init already starts the first load, before setListener; the load reports read only the
        // flag, the id index and, in the MAX plug, the fail listener, not this listener.
        adInst.init(adType, instType, idList);
        adInst.setListener(listener);
        allAdList.add(adInst);
        if (adType == AdInst.AdType.AdTypeInters) intersTypeList.add(adInst);
        return adInst;
    }

    protected void showSplash(XASdkAD.ShowResult showResult) {
        // Needs a splash list; without one splashAd is null.
        splashAd.show(showResult);
    }
}
