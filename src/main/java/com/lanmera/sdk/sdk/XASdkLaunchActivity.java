/*
 * Shows the launch layout, starts the game activity class that XASdk kept from attachBaseContext,
 * and finishes so that back does not return to it.
 */
package com.lanmera.sdk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanmera.sdk.sdk.tools.R;

/** The launch screen: shows the SDK's launch layout and starts the game activity. */
public class XASdkLaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xa_sdk_launch_activity);
        startActivity(new Intent(this, XASdk.Inst().getGameActivity()));
        finish();
    }
}
