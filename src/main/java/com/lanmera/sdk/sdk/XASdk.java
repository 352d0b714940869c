/*
 * Keeps the SDK's shared state in one eagerly built instance: the application context and game
 * activity class from attachBaseContext, the meta-data params from onAppCreate, and the current
 * activity from onActivityCreate, which also starts the ads. The calls are expected in that order,
 * since getMetaParams, reqRemoteConfig and startAppStore read what they fill. A paused flag makes
 * only a return from the background run the app-open pass, and the remote config is read on a
 * worker thread and stored on the UI thread.
 */
package com.lanmera.sdk.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanmera.sdk.sdk.ad.XASdkAD;
import com.lanmera.sdk.sdk.plugs.IRemoteConfigPlug;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * The game's SDK: the application's meta-data params, the game activity and its lifecycle, the ads,
 * the remote config, game events and the app store. Game events and user properties are written to
 * the log (tag XASdk): no analytics service is joined.
 */
public class XASdk {
    private static final String TAG = "XASdk";
    private static final XASdk inst = new XASdk();
    private Context context;
    private Class<?> gameActivity;
    private XAParams metaParams;
    private Activity activity;
    /**
     * Set on pause; cleared on create and on the first resume after a pause.
     */
    private boolean paused;
    private JSONObject remoteConfig;
    /**
     * Starts as an empty object so events logged before any setUserProperty print "user: {}", as
     * XASdkTest expects.
     */
    private JSONObject userProperty = new JSONObject();

    public static XASdk Inst() {
        return XASdk.inst;
    }

    /** Keeps the application and the activity class that the launch screen starts. */
    public void attachBaseContext(Context context, Class<?> gameActivity) {
        this.context = context;
        this.gameActivity = gameActivity;
    }

    public Class<?> getGameActivity() {
        return gameActivity;
    }

    public void onAppCreate(Application app) {
        try {
            // A missing package info becomes an unchecked exception, so app creation stops rather
            // than going on without params.
            metaParams = new XAParams(app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public XAParams getMetaParams() {
        return metaParams;
    }

    public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        // Cleared so that a new activity's first resume does not count as a return from the
        // background.
        this.paused = false;
        // Every new activity initialises the ads again against itself.
        XASdkAD.Inst().init(activity);
    }

    /** Only a return to the activity may show the app-open ad, not its first start. */
    public void onActivityResume() {
        if (paused) {
            // Cleared before the pass, so one pause leads to at most one pass however many resumes
            // follow.
            paused = false;
            XASdkAD.Inst().inoutControllerPass();
        }
    }

    public void onActivityPause() {
        paused = true;
    }

    /**
     * Reads the JSON object at the meta-data's XA_REMOTE_CONFIG_URL off the UI thread, keeps it and
     * calls back on the UI thread; a failed read calls back with null and keeps the last config.
     */
    public void reqRemoteConfig(final IRemoteConfigPlug.IReqRemoteConfig callback) {
        // Read on the caller's thread before the worker starts; a missing key gives the text
        // "null", the URL constructor then throws, and the callback receives null.
        final String url = metaParams.getString("XA_REMOTE_CONFIG_URL");
        // The thread is named XASdk-remote-config; AppStart.idle waits on that name before
        // draining the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject config = null;
                try (InputStream in = new URL(url).openStream()) {
                    // The \A delimiter matches only at the start of input, so next returns the
                    // whole body as one token; an empty body makes next throw, which lands in the
                    // catch like any other failure.
                    config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                } catch (Exception e) {
                    Log.e(TAG, "remote config: " + e);
                }
                // Copied into a final local because the inner runnable can capture only
                // effectively final values.
                final JSONObject result = config;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The config is stored before the callback runs, so the callback can
                        // already read the new values through getRemoteConfig.
                        if (result != null) remoteConfig = result;
                        callback.callback(result);
                    }
                });
            }
        }, TAG + "-remote-config").start();
    }

    public String getRemoteConfig(String key) {
        // Empty text before any config arrives, and optString also gives empty text for a key the
        // config lacks.
        return remoteConfig == null ? "" : remoteConfig.optString(key);
    }

    public JSONObject getAllRemoteConfig() {
        // Returns the stored object itself, null until a read succeeds; changes made to it show in
        // later reads, as AdTest relies on.
        return remoteConfig;
    }

    public void setUserProperty(JSONObject userProperty) {
        // Replaces the properties as a whole; every later event logs this object.
        this.userProperty = userProperty;
        Log.i(TAG, "user: " + userProperty);
    }

    public void customEvent(String event, JSONObject data) {
        // Only logs, e.g. customEvent("win", {}) after properties {"vip":1} logs: event: win {}
        // user: {"vip":1}.
        Log.i(TAG, "event: " + event + " " + data + " user: " + userProperty);
    }

    public void startAppStore() {
        // Needs onActivityCreate to have set the activity; the market URI names this app's own
        // package.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public void runOnUiThread(Runnable runnable) {
        // Always posts, even from the UI thread, so the runnable runs on a later turn of the main
        // looper, never inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }
}
