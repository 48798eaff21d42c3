/*
 * Two Robolectric tests launch SplashActivity and expect setup() to throw, then check the stack
 * trace to see where it stopped. The first test needs AppInitializer.enabled to be false on entry,
 * so the consent dialog is shown. The second test clears started and calls reenable() before
 * launching. It then asserts that the start-up ran before the crash. Because that start-up
 * installs its own process-wide uncaught handler, the test saves the default handler first and
 * puts it back at the end.
 */
package com.dl.huanle.voice.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.device.util.ActivityGate;
import app.net.LocalServer;
import app.device.util.PrefsHelper;
import app.startup.AppInitializer;

/** The start: MainApplication, then the launcher activity and its privacy consent (both stopped by hidden strings). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchAsksForConsentWithThePrivacyDialog() {
        // Precondition: the consent path is taken only while the initializer is disabled, so this
        // test relies on starting with no consent.
        assertFalse(AppInitializer.enabled);
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            fail("the privacy dialog's background colour is a hidden string: Color.parseColor(\"\") throws");
        } catch (StringIndexOutOfBoundsException e) {
            // The exception is matched by a frame anywhere in the trace, so any exception of this
            // type thrown from the dialog class passes the test.
            assertTrue(Arrays.stream(e.getStackTrace())
                    .anyMatch(f -> f.getClassName().equals("dialog.PrivacyRemindDialog")));
        }
    }

    @Test
    public void agreeingRunsTheStartUpThenStopsAtTheChannelCheck() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // This reset is needed so that the later assertTrue(started) proves this launch ran the
        // start-up, not an earlier test.
        AppInitializer.started = false;
        AppInitializer.getInstance().reenable();
        // After reenable() the boolean read under this key must be true; the launch below depends
        // on it to skip the dialog.
        assertTrue(PrefsHelper.getBoolean("", false));
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            fail("the channel is read from the manifest under a hidden key: it is null, and ActivityGate reads it");
        } catch (NullPointerException e) {
            // Only frame 0 is compared, so the null must be dereferenced inside ActivityGate
            // itself, not in a caller.
            assertEquals(ActivityGate.class.getName(), e.getStackTrace()[0].getClassName());
        }
        assertTrue(AppInitializer.started);
        // catchUncaught is handed an empty list and is called here, after the launch, before the
        // handler is restored below.
        LocalServer.catchUncaught(new ArrayList<>()); // waits for the start-up's crash-report init (Bugly's handler)
        // Without this restore, the start-up's handler would stay installed for later tests in the
        // same JVM.
        Thread.setDefaultUncaughtExceptionHandler(before);
    }
}
