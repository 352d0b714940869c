/*
 * Holds the state that every ad kind shares: its id list and current index, a ready flag, the
 * controller's listener and the game's ShowResult for the current show. The public calls init,
 * load, show and hide run the subclass hooks, and the hooks' reports update that state and pass
 * results on to the ShowResult and the listener.
 */
package com.lanmera.sdk.sdk.ad;

/**
 * One ad of one kind over its list of ids. init keeps the kind and the ids, runs doInit and loads the
 * first id; a failed load moves to the next id for the next load. getFlag is true from a good load to
 * the show. Subclasses do the work in doInit, doLoad, doShow and doHide, and report through onLoad,
 * onShow, onReward and onHide.
 */
public abstract class AdInst {
    public enum AdType {
        AdTypeBanner, AdTypeInters, AdTypeVideo, AdTypeSplash, AdTypeNative
    }

    public enum InstType {
        AdInstSplash, AdInstBanner, AdInstIntersVideo, AdInstVideo, AdInstNativeTmpBig,
        AdInstNativeTmpInters, AdInstNativeBanner, AdInstNativeBig, AdInstNativeInters, AdInstNativeDIY
    }

    /** What the ad controller hears of a full-screen ad. */
    public interface AdListener {
        void onShow(AdInst adInst, boolean success);

        void onHide(AdInst adInst);
    }

    protected AdType adType;
    protected InstType instType;
    private String[] idList;
    /**
     * Index of the id that the next load uses; it moves only on a failed load and wraps to 0 after
     * the last id.
     */
    private int idIndex = 0;
    private boolean flag = false;
    private AdListener listener;
    /**
     * Replaced at every show, so reports go to the caller of the latest show; null for shows that
     * the game does not follow.
     */
    private XASdkAD.ShowResult showResult;

    public void init(AdType adType, InstType instType, String[] idList) {
        this.adType = adType;
        this.instType = instType;
        this.idList = idList;
        doInit();
        load();
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean getFlag() {
        return flag;
    }

    public void load() {
        // Needs init to have set a non-empty list; the modulo in onLoad keeps idIndex inside it.
        doLoad(idList[idIndex]);
    }

    /** The ShowResult may be null. */
    public void show(XASdkAD.ShowResult showResult) {
        this.showResult = showResult;
        // Cleared before doShow so the same loaded ad is not shown twice; only a new good load
        // sets it again.
        this.flag = false;
        doShow();
    }

    public void hide() {
        doHide();
    }

    protected void doInit() {
    }

    protected void doLoad(String adId) {
    }

    protected void doShow() {
    }

    protected void doHide() {
    }

    protected void onLoad(boolean success, XASdkADEvent event) {
        flag = success;
        // With ids a and b, a failed load of a sets index 1, and a failed load of b then wraps
        // back to 0.
        if (!success) idIndex = (idIndex + 1) % idList.length;
    }

    protected void onShow(boolean success, XASdkADEvent event) {
        if (showResult != null) {
            if (success) showResult.onShow(event);
            else showResult.onError();
        }
        // Needs setListener to have run, as AdCtrl.initAd does for every instance it builds.
        listener.onShow(this, success);
    }

    protected void onReward() {
        XASdkADEvent event = genAdEvent();
        event.isReward = true;
        // The reward goes only to onResult; with no ShowResult it is not reported at all.
        if (showResult != null) showResult.onResult(event);
    }

    protected void onHide() {
        if (showResult != null) showResult.onHide();
        // The game hears onHide first; then the controller clears its showing flag and reloads
        // this ad.
        listener.onHide(this);
    }

    protected XASdkADEvent genAdEvent() {
        // Every report gets a fresh event with isReward false; subclasses can override this to
        // fill it.
        return new XASdkADEvent();
    }
}
