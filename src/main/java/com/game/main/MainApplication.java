/*
 * Connects XASdk to the application lifecycle: attachBaseContext, which Android runs before
 * onCreate, registers the application with the AppActivity class, and onCreate then notifies the
 * SDK.
 */
package com.game.main;

import android.app.Application;
import android.content.Context;

import com.lanmera.sdk.sdk.XASdk;

public class MainApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        XASdk.Inst().attachBaseContext(this, AppActivity.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        XASdk.Inst().onAppCreate(this);
    }

}
