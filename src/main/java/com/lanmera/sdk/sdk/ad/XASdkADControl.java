/*
 * Reads ad settings out of XASdk's remote config each time it is asked, so new values apply as
 * soon as a new config is stored.
 */
package com.lanmera.sdk.sdk.ad;

import com.lanmera.sdk.sdk.XASdk;

import org.json.JSONObject;

/** The ads' remote controls, read from the remote config. */
public class XASdkADControl {
    /** The in/out (app-open ad) control: the remote config itself, null before one arrives. */
    public JSONObject getInOutControlParams() {
        return XASdk.Inst().getAllRemoteConfig();
    }

    public String getAdmobInterVideoPosId() {
        // Empty text when no config has arrived or the key is missing; the same holds for the
        // video id below.
        return XASdk.Inst().getRemoteConfig("ADMOB_INTER_POS_ID");
    }

    public String getAdmobVideoPosId() {
        return XASdk.Inst().getRemoteConfig("ADMOB_AD_VIDEO_POS_ID");
    }
}
