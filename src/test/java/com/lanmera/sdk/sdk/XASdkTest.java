/*
 * Checks the SDK through the started app: the remote config's RemoteConfig value replacing the
 * built-in script string, a config without that key keeping it, script values read through JsUtil,
 * the rate action opening the store page, and game events logged with the user properties last
 * set.
 */
package com.lanmera.sdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.game.main.AppActivity;
import com.game.main.AppStart;
import com.util.JsUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XASdkTest {
    /**
     * Captured once so the second test can put the static field back to this value before it
     * starts the app.
     */
    private static final String BUILT_IN = AppActivity.xdgsdkstr;

    @Test
    public void remoteConfigReplacesTheScriptString() throws Exception {
        // start waits for the config read and its callback, so the value is in place when it is
        // checked.
        AppStart.start();
        // The expected value is read straight from the stub file in the working directory.
        JSONObject remote = new JSONObject(Files.readString(new File("stubs/remote_config.json").toPath()));
        assertEquals(remote.getString("RemoteConfig"), JsUtil.getStringValue("xasdkstr"));
    }

    @Test
    public void configWithoutTheKeyKeepsTheBuiltInString() throws Exception {
        File config = File.createTempFile("remote_config", ".json");
        config.deleteOnExit();
        // A config that lacks the RemoteConfig key.
        Files.writeString(config.toPath(), "{\"in_out_switch\":false}");
        Application app = RuntimeEnvironment.getApplication();
        // Points the package's meta-data URL at the temp file through a file URI, which
        // URL.openStream can read.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("XA_REMOTE_CONFIG_URL", config.toURI().toString());
        // onAppCreate runs again so that XASdk's params are read after the URL has been changed.
        XASdk.Inst().onAppCreate(app);
        // Restores the string in case an earlier test in this run replaced it.
        AppActivity.xdgsdkstr = BUILT_IN;
        AppStart.start();
        assertEquals(BUILT_IN, JsUtil.getStringValue("xasdkstr"));
    }

    @Test
    public void scriptValuesAnswerTheirKeys() {
        assertEquals(1, JsUtil.getValue2("isAudit"));
        assertEquals(3, JsUtil.getValue2("rate_index"));
        // Keys the script lacks read as 0 here and as empty text below.
        assertEquals(0, JsUtil.getValue2("unknown"));
        assertEquals("googleplay", JsUtil.getStringValue("channel"));
        assertEquals("", JsUtil.getStringValue("unknown"));
    }

    @Test
    public void rateOpensThisAppsStorePage() throws Exception {
        Activity game = AppStart.start().get();
        JsUtil.callAndroid(JsUtil.ACTION_RATE);
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The package name in the URI comes from the game activity's getPackageName.
        assertEquals("market://details?id=com.renvilin.violence_antistress", store.getDataString());
    }

    @Test
    public void otherEventLogsEventsWithTheLastUserProperties() {
        // Each call passes one JSON object naming its event; the user event sets properties
        // instead of logging an event, and text that is not JSON logs nothing.
        JsUtil.otherEvent("{\"event\":\"level\",\"n\":3}");
        JsUtil.otherEvent("{\"event\":\"user\",\"id\":{\"vip\":1}}");
        JsUtil.otherEvent("not json");
        JsUtil.otherEvent("{\"event\":\"win\"}");
        // The first event comes before any user event and so logs the empty object XASdk starts
        // with; the event key itself is left out of the logged data.
        assertEquals(List.of("event: level {\"n\":3} user: {}", "user: {\"vip\":1}", "event: win {} user: {\"vip\":1}"),
                AppStart.logs("XASdk"));
    }
}
