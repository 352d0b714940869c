package com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.game.main.AppActivity;
import com.game.main.AppStart;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JsUtilTest {
    @Test
    public void launcherStartsTheGameActivityOnTheEngineView() throws Exception {
        Activity game = AppStart.start().get();
        assertTrue(game instanceof AppActivity);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        JsUtil.callAndroid(JsUtil.ACTION_EXIT);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void callJsEvaluatesInTheEngine() {
        JsUtil.callJs(2300, 1);
        // The bridge stub logs each script under tag evalString, so callJs(2300, 1) must leave
        // exactly one entry, cpp_Calljs(2300,1).
        assertEquals(List.of("cpp_Calljs(2300,1)"), AppStart.logs("evalString"));
    }

    @Test
    public void exitFinishesOnlyOnConfirm() throws Exception {
        Activity game = AppStart.start().get();
        JsUtil.callAndroid(JsUtil.ACTION_EXIT);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppStart.idle();
        assertFalse(game.isFinishing());
        // The negative click leaves the first dialog answered, so a second exit call opens a fresh
        // dialog, and getLatestAlertDialog then returns that one.
        JsUtil.callAndroid(JsUtil.ACTION_EXIT_BACK);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void vibrateVibratesForTheGivenTime() throws Exception {
        Activity game = AppStart.start().get();
        JsUtil.Vibrate(300);
        assertEquals(300, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
    }
}
