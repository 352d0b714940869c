/*
 * Hosts the Cocos2d-x game view and wires the native SDKs into its lifecycle. onCreate sets up
 * SDKWrapper, hands this activity to JsUtil's static bridge and starts XASdk. It then asks for
 * remote config, whose "RemoteConfig" string may replace xdgsdkstr, which the script later reads
 * through JsUtil. Every lifecycle callback is forwarded to SDKWrapper, and onResume and onPause
 * also reach XASdk. Most callbacks forward after super, but back press, configuration change,
 * state save and restore, and onStart forward before it.
 */
package com.game.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.game.main.service.SDKWrapper;
import com.util.JsUtil;
import com.lanmera.sdk.sdk.XASdk;
import com.lanmera.sdk.sdk.plugs.IRemoteConfigPlug;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Default JSON returned to the script for "xasdkstr". It is public, static and reassigned by
     * the remote-config callback, so the value the script sees depends on whether that callback
     * has run yet.
     */
    public static String xdgsdkstr="{\"2plyers_list\":[{\"id\":3,\"probability\":0.3,\"sort\":[1,2,5,22,23,24,25,26,3,4,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21]},{\"id\":4,\"probability\":0.7,\"sort\":[1,5,4,26,25,23,24,22,2,3,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21]}],\"relax_list\":[{\"id\":3,\"probability\":1,\"sort\":[1,12,28,29,27,26,2,3,4,5,6,7,8,9,10,11,13,14,15,16,17,18,19,20,21,22,23,24,25]}],\"default_panel\":[{\"id\":0,\"probability\":0.8,\"panle\":\"2plyers\",\"cn\":\"双人游戏\"},{\"id\":1,\"probability\":0.2,\"panle\":\"relax\",\"cn\":\"解压游戏\"}],\"enter_game_switch\":true,\"enter_game\":[{\"game_type_id\":0,\"game_id\":9}]}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance that is not the task root returns here right after super and skips all SDK
        // setup; onDestroy has the matching check, so such an instance never tears down
        // SDKWrapper.
        if (!this.isTaskRoot()) return;// 防止重复启动

        SDKWrapper.getInstance().init(this);

        // The constructor stores this activity in JsUtil's static field and the object itself is
        // dropped; JsUtil's UI, dialog and vibration calls depend on that field being set here.
        new JsUtil(this);

        XASdk.Inst().onActivityCreate(AppActivity.this, savedInstanceState);
        XASdk.Inst().reqRemoteConfig(new IRemoteConfigPlug.IReqRemoteConfig() {
            @Override
            public void callback(JSONObject jsonObject) {
                XASdk.Inst().getRemoteConfig("key");
                JSONObject allRemote = XASdk.Inst().getAllRemoteConfig();
                // A null result leaves the built-in default in place.
                if (allRemote!=null) {
                    try {
                            // A missing "RemoteConfig" key throws, and the catch below then keeps
                            // the built-in default string.
                            // Replaces the default JSON above; JsUtil.getStringValue("xasdkstr")
                            // returns whichever value is current when the script asks.
                            xdgsdkstr=allRemote.getString("RemoteConfig");
                    } catch (
                            Exception e) {
                        Log.e("错误",e.toString()+"==");
                    }
                }
            }
        });

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // SDKWrapper receives the view before it is returned to Cocos2dxActivity.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        XASdk.Inst().onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
        XASdk.Inst().onActivityPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!this.isTaskRoot()) return;// 防止重复启动

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper sees the back press before super, whose default handling finishes the
        // activity.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * SDKWrapper is told of the start before super.onStart runs.
     */
    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
}
