/*
 * Defines the callback that XASdk.reqRemoteConfig calls once its read has ended, whether or not it
 * succeeded.
 */
package com.lanmera.sdk.sdk.plugs;

import org.json.JSONObject;

/** The remote config as the game asks for it. */
public interface IRemoteConfigPlug {
    /** Called on the UI thread with the config that was read, or null when the read failed. */
    interface IReqRemoteConfig {
        void callback(JSONObject jsonObject);
    }
}
