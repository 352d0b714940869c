/*
 * Gives the game one shared object that takes the activity's lifecycle calls: it keeps the
 * activity and GL surface view it is handed, and every lifecycle hook returns at once, so the
 * hooks need no set order and may be called any number of times.
 */
package com.game.main.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * Relays the game activity's lifecycle to the service SDKs that the game bundles. This game bundles
 * none beyond XASdk, which AppActivity calls itself: SDKWrapper keeps what it is handed, and its
 * lifecycle methods have nothing to relay.
 */
public class SDKWrapper {
    /**
     * Built when the class loads, so getInstance always returns this same object and never null.
     */
    private static final SDKWrapper instance = new SDKWrapper();
    private Activity activity;
    private GLSurfaceView glSurfaceView;

    public static SDKWrapper getInstance() {
        return instance;
    }

    /**
     * Each call replaces the activity kept before, so a recreated activity takes the place of the
     * old one.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the view is kept, and it replaces any earlier view.
     */
    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        this.glSurfaceView = view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
