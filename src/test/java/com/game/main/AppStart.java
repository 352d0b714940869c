/*
 * Drives the app under Robolectric as a launcher would. start builds the launcher activity from
 * the package's launch intent, takes the intent that it started and builds that game activity,
 * then idle waits out the remote config read and drains the main looper so the posted callbacks
 * run. logs returns the messages that the shadow log caught, which the other tests compare with
 * the expected lists.
 */
package com.game.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as a launcher does and prints its log:
 * mvn -q test -Dtest=AppStart -Drobolectric.logging=stdout
 * Surefire's default includes skip this name; the tests start the app through start().
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        // Sends the log to stdout so that running this test alone prints the app's log.
        ShadowLog.stream = System.out;
        start();
    }

    /** Launches the LAUNCHER activity, builds the activity that it starts and runs the app until idle. */
    public static ActivityController<? extends Activity> start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start and resume, so the launch activity's
        // onCreate has recorded the game intent by now.
        Activity launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Robolectric only records the started intent; the game activity does not exist until it
        // is built on the next line.
        Intent game = shadowOf(launcher).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(game), game).setup();
        idle();
        return controller;
    }

    /** Runs the main looper until the remote config's read has ended and nothing more is due. */
    public static void idle() throws InterruptedException {
        // Polls every 5 ms while a live thread carries that name; the read posts its callback only
        // when it ends, so idling before then could miss it.
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("XASdk-remote-config"))) {
            Thread.sleep(5);
        }
        // Runs everything due on the main looper, including the config callback that runOnUiThread
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The messages logged under a tag: evalString for the scripts that the game evaluated in the
     * engine, MAX or AdMob for the ads that those services' stand-ins showed, XASdk for game events.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Keeps only each entry's message text, dropping its level and tag.
        ShadowLog.getLogsForTag(tag).forEach(item -> messages.add(item.msg));
        return messages;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Loads the class that the intent's component names so Robolectric can build it.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
