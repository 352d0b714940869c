/*
 * Exercises the ads through the started game, with the fill switches on AppLovinSdk and MobileAds
 * deciding whether their ads load and the MAX and AdMob log tags recording what showed. It covers
 * the banner's visibility, the interstitial and the rewarded video, one result per video show, the
 * behaviour when nothing loads, the fallback from MAX to AdMob, the app-open ad under the remote
 * in/out control, the parsing of id lists and the move to the next id after a failed load.
 */
package com.lanmera.sdk.sdk.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.game.main.AppStart;
import com.google.android.gms.ads.MobileAds;
import com.lanmera.sdk.plug.max.ad.MaxAdCtrl;
import com.lanmera.sdk.sdk.XAParams;
import com.lanmera.sdk.sdk.XASdk;
import com.util.JsUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    @Before
    public void fill() {
        // Both services fill by default; the tests without fill turn one or both off before
        // starting the app.
        AppLovinSdk.fill = true;
        MobileAds.fill = true;
    }

    @Test
    public void bannerShowsAndHides() throws Exception {
        Activity game = AppStart.start().get();
        // Index 1 is the content's second child, the view that BannerAd added with addContentView
        // after the game's own view.
        View banner = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
        // The banner has loaded yet stays gone until the game shows it.
        assertEquals(View.GONE, banner.getVisibility());
        JsUtil.callAndroid(JsUtil.ACTION_BANNER_SHOW);
        assertEquals(View.VISIBLE, banner.getVisibility());
        JsUtil.callAndroid(JsUtil.ACTION_BANNER_HIDE);
        assertEquals(View.GONE, banner.getVisibility());
        JsUtil.callAndroid(JsUtil.ACTION_BANNER_SHOW);
        // ACTION_BANNER_HIDE0 hides the banner as well.
        JsUtil.callAndroid(JsUtil.ACTION_BANNER_HIDE0);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsWhenReady() throws Exception {
        AppStart.start();
        JsUtil.callAndroid(JsUtil.ACTION_AD_PAUSE);
        // idle lets the show's posted reports run before the log is read.
        AppStart.idle();
        assertEquals(List.of("show max-inters-placeholder"), AppStart.logs("MAX"));
    }

    @Test
    public void rewardedVideoRewardsOnce() throws Exception {
        AppStart.start();
        // With both services filling, the script reports a video as ready.
        assertEquals(1, JsUtil.getValue2("isOpenVideo"));
        JsUtil.callPay(JsUtil.ACTION_AD_WATCH);
        AppStart.idle();
        // The rewarded run evaluates exactly these two script calls, in this order.
        assertEquals(List.of("cpp_Calljs(2300,1)", "cpp_Calljs(2200,1)"), AppStart.logs("evalString"));
    }

    @Test
    public void aVideoReportsOneResultWhenHideFollowsAnErrorOrComesBeforeTheReward() throws Exception {
        AppStart.start();
        AdInst video = MaxAdCtrl.Inst().videoAd;
        JsUtil.callPay(JsUtil.ACTION_AD_WATCH);
        // Drives the base report methods directly: a failed show followed by a hide must still
        // give a single result.
        video.onShow(false, null);
        video.onHide();
        AppStart.idle();
        JsUtil.callPay(JsUtil.ACTION_AD_WATCH);
        // The second show hides before the reward; the late reward adds no further script call, as
        // the four-entry list shows.
        video.onHide();
        video.onReward();
        assertEquals(List.of("cpp_Calljs(2300,1)", "cpp_Calljs(2200,0)", "cpp_Calljs(2300,1)", "cpp_Calljs(2200,0)"),
                AppStart.logs("evalString"));
    }

    @Test
    public void withNoAdReadyNothingShowsAndTheVideoFails() throws Exception {
        // With neither service filling no ad loads, so the video request fails at once through
        // showVideo's error path.
        AppLovinSdk.fill = false;
        MobileAds.fill = false;
        AppStart.start();
        // No video is ready, so the script reads 0 here.
        assertEquals(0, JsUtil.getValue2("isOpenVideo"));
        JsUtil.callAndroid(JsUtil.ACTION_AD_RESULT);
        JsUtil.callPay(JsUtil.ACTION_AD_WATCH_NEW);
        AppStart.idle();
        // Nothing shows on either service.
        assertEquals(List.of(), AppStart.logs("MAX"));
        assertEquals(List.of(), AppStart.logs("AdMob"));
        assertEquals(List.of("cpp_Calljs(2300,1)", "cpp_Calljs(1999,0)"), AppStart.logs("evalString"));
    }

    @Test
    public void failingMaxAdsFallBackToAdMob() throws Exception {
        // Only MAX fails to fill, so both the interstitial and the rewarded video show through
        // AdMob.
        AppLovinSdk.fill = false;
        AppStart.start();
        JsUtil.callAndroid(JsUtil.ACTION_AD_PAUSE);
        JsUtil.callPay(JsUtil.ACTION_AD_WATCH);
        AppStart.idle();
        assertEquals(List.of("show InterstitialAd", "show RewardedAd"), AppStart.logs("AdMob"));
        assertEquals(List.of("cpp_Calljs(2300,1)", "cpp_Calljs(2200,1)"), AppStart.logs("evalString"));
    }

    @Test
    public void appOpenAdShowsByTheRemoteInOutControl() throws Exception {
        ActivityController<? extends Activity> game = AppStart.start();
        // The stored config object itself is changed, so the in/out control read on resume sees
        // these values without a new fetch.
        JSONObject control = XASdk.Inst().getAllRemoteConfig();
        control.put("in_out_switch", true).put("in_out_ad_type", 0).put("in_out_interval", 1);
        // A pause followed by a resume is the return that makes onActivityResume run the in/out
        // pass.
        game.pause().resume();
        AppStart.idle();
        // With these settings the first return shows nothing and the second shows the app-open ad.
        assertEquals(List.of(), AppStart.logs("AdMob"));
        game.pause().resume();
        AppStart.idle();
        assertEquals(List.of("show AppOpenAd"), AppStart.logs("AdMob"));
        // With the switch off, two more returns add no further show.
        control.put("in_out_switch", false);
        game.pause().resume();
        game.pause().resume();
        AppStart.idle();
        assertEquals(List.of("show AppOpenAd"), AppStart.logs("AdMob"));
    }

    @Test
    public void parseParamsSplitsIdListsAndSkipsMissingOrEmptyOnes() {
        Bundle meta = new Bundle();
        meta.putString("MAX_AD_BANNER_POS_ID", "a;b");
        // An empty string is treated like a missing key and leaves the list null.
        meta.putString("MAX_AD_INTER_POS_ID", "");
        MaxAdCtrl ctrl = new MaxAdCtrl();
        ctrl.parseParams(new XAParams(meta));
        // Ids are split on semicolons.
        assertArrayEquals(new String[]{"a", "b"}, ctrl.bannerIdList);
        assertNull(ctrl.intersVideoIdList);
        assertNull(ctrl.videoIdList);
    }

    @Test
    public void aFailedLoadMovesToTheNextId() {
        List<String> loads = new ArrayList<>();
        AdInst adInst = new AdInst() {
            @Override
            protected void doLoad(String adId) {
                loads.add(adId);
            }
        };
        // init already loads a, the first id.
        adInst.init(AdInst.AdType.AdTypeInters, AdInst.InstType.AdInstIntersVideo, new String[]{"a", "b"});
        adInst.onLoad(false, null);
        adInst.load();
        adInst.onLoad(true, null);
        adInst.load();
        // The failed a moves the index to b; the good load of b leaves it there, so the next load
        // asks for b again.
        assertEquals(List.of("a", "b", "b"), loads);
    }
}
