/*
 * Sets up AppLovin MAX mediated ads alongside Google Mobile Ads, and falls back to AdMob for the
 * interstitial and rewarded slots when a MAX ad fails. init reads ';'-separated ad unit ID lists
 * from the SDK meta parameters and starts both ad SDKs. Once AppLovin reports ready, init calls
 * the base initAd on the UI thread and attaches a shared failure listener to each ad in allAdList.
 * That listener loads AdMob IDs from the remote control once, then swaps the failed instance for
 * its AdMob counterpart. On foreground/background switches, remote in-out parameters and a counter
 * decide whether the app-open splash ad is shown.
 */
package com.lanmera.sdk.plug.max.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lanmera.sdk.plug.max.ad.admob.AdMobIntersVideoAd;
import com.lanmera.sdk.plug.max.ad.admob.AdMobRewardAd;
import com.lanmera.sdk.plug.max.ad.admob.AdMobSplashAd;
import com.lanmera.sdk.plug.max.ad.diy.NativeDIYBig;
import com.lanmera.sdk.sdk.XAParams;
import com.lanmera.sdk.sdk.XASdk;
import com.lanmera.sdk.sdk.ad.AdCtrl;
import com.lanmera.sdk.sdk.ad.AdInst;
import com.lanmera.sdk.sdk.ad.XASdkAD;
import com.lanmera.sdk.sdk.ad.XASdkADControl;

import org.json.JSONException;
import org.json.JSONObject;

public class MaxAdCtrl extends AdCtrl {

    private static final String TAG = "XASdk-" + MaxAdCtrl.class.getSimpleName();
    /**
     * Created eagerly and returned by Inst(); all the state below is shared through this single
     * instance.
     */
    private static final MaxAdCtrl inst = new MaxAdCtrl();
    /**
     * Raw AdMob interstitial ID string from the meta params; a non-empty value is what allows the
     * interstitial fallback in initAdmobAdInst.
     */
    private String admobIntersId;
    private String admobVideoId;
    /**
     * Guards setAdmobAdParams so the remote AdMob IDs are read only on the first ad failure.
     */
    private boolean isSetAdmobId;
    /**
     * AdMob fallback ID lists, filled by parseParams from the meta params and possibly replaced by
     * the remote control values in setAdmobAdParams.
     */
    protected String[] adMobIntersIdList;
    protected String[] adMobVideoIdList;

    public static MaxAdCtrl Inst() {
        return MaxAdCtrl.inst;
    }

    /**
     * Each key holds ';'-separated ad unit IDs, so "a;b" becomes {"a", "b"}. A missing or empty
     * key leaves the matching list unchanged rather than clearing it, so any value the list
     * already had survives.
     */
    public void parseParams(XAParams p) {
        // Starting empty lets the banner block skip the else branch that the later blocks need to
        // reset idStr.
        String idStr = "";

        //banner
        if (p.contains("MAX_AD_BANNER_POS_ID"))
            idStr = p.getString("MAX_AD_BANNER_POS_ID");
        if (idStr.length() > 0)
            bannerIdList = idStr.split(";");

        //inters video
        if (p.contains("MAX_AD_INTER_POS_ID"))
            idStr = p.getString("MAX_AD_INTER_POS_ID");
        else idStr = "";
        if (idStr.length() > 0)
            intersVideoIdList = idStr.split(";");

        //video
        if (p.contains("MAX_AD_VIDEO_POS_ID"))
            idStr = p.getString("MAX_AD_VIDEO_POS_ID");
        else idStr = "";
        if (idStr.length() > 0)
            videoIdList = idStr.split(";");

        //native template-big
        if (p.contains("MAX_AD_NATIVE_TEMP_BIG_ID"))
            idStr = p.getString("MAX_AD_NATIVE_TEMP_BIG_ID");
        else idStr = "";
        if (idStr.length() > 0)
            nativeTmpBigIdList = idStr.split(";");

        //native template-inters
        if (p.contains("MAX_AD_NATIVE_TEMP_INTERS_ID"))
            idStr = p.getString("MAX_AD_NATIVE_TEMP_INTERS_ID");
        else idStr = "";
        if (idStr.length() > 0)
            nativeTmpIntersIdList = idStr.split(";");

        //native banner
        if (p.contains("MAX_AD_NATIVE_BANNER_ID"))
            idStr = p.getString("MAX_AD_NATIVE_BANNER_ID");
        else idStr = "";
        if (idStr.length() > 0)
            nativeBannerIdList = idStr.split(";");

        //native big
        if (p.contains("MAX_AD_NATIVE_BIG_ID"))
            idStr = p.getString("MAX_AD_NATIVE_BIG_ID");
        else idStr = "";
        if (idStr.length() > 0)
            nativeBigIdList = idStr.split(";");

        //native inters
        if (p.contains("MAX_AD_NATIVE_INTERS_ID"))
            idStr = p.getString("MAX_AD_NATIVE_INTERS_ID");
        else idStr = "";
        if (idStr.length() > 0)
            nativeIntersIdList = idStr.split(";");

        //native DIY
        if (p.contains("MAX_AD_NATIVE_DIY_ID"))
            idStr = p.getString("MAX_AD_NATIVE_DIY_ID");
        else idStr = "";
        if (idStr.length() > 0)
            nativeDIYIdList = idStr.split(";");

        //splash
        if (p.contains("ADMOB_SPLASH_POS_ID"))
            idStr = p.getString("ADMOB_SPLASH_POS_ID");
        else idStr = "";
        // Splash IDs come from the AdMob key because genAd builds an AdMob app-open ad for the
        // splash slot.
        if (idStr.length() > 0)
            splashIdList = idStr.split(";");

        //admob inters
        if (p.contains("ADMOB_INTER_POS_ID"))
            idStr = p.getString("ADMOB_INTER_POS_ID");
        else idStr = "";
        // Kept as the raw string even when empty, so initAdmobAdInst can test its length without a
        // null check.
        admobIntersId = idStr;
        if (admobIntersId.length() > 0)
            adMobIntersIdList = admobIntersId.split(";");

        if (p.contains("ADMOB_AD_VIDEO_POS_ID"))
            idStr = p.getString("ADMOB_AD_VIDEO_POS_ID");
        else idStr = "";
        admobVideoId = idStr;
        if (admobVideoId.length() > 0)
            adMobVideoIdList = admobVideoId.split(";");
    }

    /**
     * IDs are parsed before either SDK starts, so the lists are filled by the time initAd runs in
     * the AppLovin callback.
     */
    public void init(final Activity a) {
        this.initEvent("start");
        parseParams(XASdk.Inst().getMetaParams());
        adMobInit(a);
        // Set ahead of initializeSdk so the provider is in place when the SDK starts.
        AppLovinSdk.getInstance(a.getBaseContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(a.getBaseContext(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Log.d(TAG, "MaxSdkInit:success ");
                // The AppLovin callback is moved onto the UI thread, so ad creation and the
                // listener wiring both happen there.
                XASdk.Inst().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // AppLovin SDK is initialized, start loading ads
                        initEvent("success");
                        initAd();
                        // One listener instance is shared by every ad. It receives the failing
                        // instance so that initAdmobAdInst can tell which slot to replace.
                        MaxAdInst.MaxAdFailListener adFailListener = new MaxAdInst.MaxAdFailListener() {
                            @Override
                            public void adError(AdInst adInst) {
                                Log.d(TAG, "adInst: " + adInst);
                                setAdmobAdParams();
                                initAdmobAdInst(adInst);
                            }
                        };
                        // The cast assumes every entry of allAdList is a MaxAdInst; any other type
                        // would throw ClassCastException here. Instances added later by
                        // initAdmobAdInst get no fail listener from this loop.
                        for (AdInst i : allAdList) {
                            ((MaxAdInst) i).setAdFailListener(adFailListener);
                        }
                    }
                });
            }
        });

        // Sent as soon as initializeSdk returns, without waiting for the success callback above.
        this.initEvent("end");
    }

    @Override
    protected AdInst genAd(AdInst.InstType type) {
        switch (type) {
            case AdInstSplash:
                return new AdMobSplashAd();
            case AdInstBanner:
                return new BannerAd();
            case AdInstIntersVideo:
                return new IntersVideoAd();
            case AdInstVideo:
                return new RewardAd();
            case AdInstNativeTmpBig:
                return new NativeTempBigAd();
            case AdInstNativeTmpInters:
                return new NativeTempInterAd();
            case AdInstNativeBanner:
                return new NativeBannerAd();
            case AdInstNativeBig:
                return new NativeBigAd();
            case AdInstNativeInters:
                return new NativeIntersAd();
            case AdInstNativeDIY:
                return new NativeDIYBig();
            default:
                return null;
        }
    }

    /**
     * Reports an SDK init stage as the custom event xa_init with the payload {sdk_name: MAX,
     * init_type: type}. A JSONException from put is only printed, and the event is still sent.
     */
    private void initEvent(String type) {
        JSONObject data = new JSONObject();

        try {
            data.put("sdk_name", "MAX");
            data.put("init_type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XASdk.Inst().customEvent("xa_init", data);
    }

    @Override
    /** 前后台切换时的开屏广告判断 **/
    protected void inoutControllerPass() {
        // 当广告正在显示时不执行后面的操作
        if (this.adShowingExit) {
            return;
        }
        // The dynamic check runs and advances the counter before getFlag is consulted, so a splash
        // that is not ready still uses up one count.
        if (this.getDynamicSplashInfo()) {
            if (splashAd.getFlag()){
                showSplash(null);
            }
        }
    }

    /**
     * Copies of the remote in-out parameters, refreshed on every getDynamicSplashInfo call.
     * splashAdShowNum counts qualifying switches for the life of this singleton.
     */
    private boolean in_out_switch;
    private boolean num_5s_close_ad;
    private long in_out_ad_type;
    private long in_out_interval;
    private long splashAdShowNum = 0;
    private boolean getDynamicSplashInfo() {
        JSONObject json = XASdkAD.Inst().getControl().getInOutControlParams();
        if (json == null) {
            Log.d(TAG, "getDynamicSplashInfoJson:  null");
            return false;
        }
        // If a key is missing, the fields read before the exception are updated and the rest keep
        // their previous values.
        try {
            in_out_switch = json.getBoolean("in_out_switch");
            num_5s_close_ad = json.getBoolean("num_5s_close_ad");
            in_out_ad_type = json.getLong("in_out_ad_type");
            in_out_interval = json.getLong("in_out_interval");
            Log.d(TAG, "getDynamicInterInfo" + json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example with in_out_ad_type 0 and in_out_interval 2: the counter reaches 1, 2 and 3 on
        // successive switches, and 3 % 3 == 0, so the splash is allowed on every third switch.
        // With an interval of 0, every switch qualifies.
        if (in_out_switch ){
            if (in_out_ad_type == 0){
                splashAdShowNum++;
                Log.d(TAG, "splash ad show number:" + splashAdShowNum);
            }
                // 每 (in_out_interval + 1) 次计数显示一次广告
            if (splashAdShowNum % (in_out_interval+1) == 0){
                Log.d(TAG, "in out interval success");
                return true;
            }
        }
        Log.d(TAG, "getDynamicSplashInfo: " + "in_out_switch= " + in_out_switch);
        return false;
    }
    /**
     * Runs once, on the first ad failure. A non-empty remote ID string replaces the list from
     * parseParams, and an empty one keeps it. admobIntersId and admobVideoId are not updated here,
     * so the checks in initAdmobAdInst still use the meta params values.
     */
    private void setAdmobAdParams() {
        if (this.isSetAdmobId) {
            return;
        }
        this.isSetAdmobId = true;
        XASdkADControl control = XASdkAD.Inst().getControl();
        String id = control.getAdmobInterVideoPosId();
        if (id.length() > 0)
            this.adMobIntersIdList = id.split(";");
        id = control.getAdmobVideoPosId();
        if (id.length() > 0)
            this.adMobVideoIdList = id.split(";");
    }

    /**
     * Identity comparison picks the slot the failed instance occupies, and it matches only while
     * that instance is still the current one. The replacement is appended to allAdList without
     * removing the old instance, and it reports through the controller's shared listener.
     */
    private void initAdmobAdInst(AdInst oldAdInst) {
        if (oldAdInst == this.intersVideoAd) {
            if (this.intersVideoAd != null && this.admobIntersId.length() > 0) {
                Log.d(TAG, "new Inst: " + oldAdInst);
                this.intersVideoAd = new AdMobIntersVideoAd();
                this.intersVideoAd.init(
                        AdInst.AdType.AdTypeInters,
                        AdInst.InstType.AdInstIntersVideo,
                        this.adMobIntersIdList);
                this.allAdList.add(this.intersVideoAd);
                this.intersTypeList.add(this.intersVideoAd);
                this.intersVideoAd.setListener(this.listener);
            }
        } else if (oldAdInst == this.videoAd) {
            if (this.videoAd != null && this.admobVideoId.length() > 0) {
                Log.d(TAG, "new Inst: " + oldAdInst);
                this.videoAd = new AdMobRewardAd();
                this.videoAd.init(AdInst.AdType.AdTypeVideo, AdInst.InstType.AdInstVideo, this.adMobVideoIdList);
                this.allAdList.add(this.videoAd);
                this.videoAd.setListener(this.listener);
            }
        }
    }

    /**
     * The completion callback only logs; nothing here waits on it before AdMob ads are requested.
     */
    private void adMobInit(Context c) {
        MobileAds.initialize(c, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Log.d(TAG, "GoogleSdkInit: init success");
            }
        });
    }
}
