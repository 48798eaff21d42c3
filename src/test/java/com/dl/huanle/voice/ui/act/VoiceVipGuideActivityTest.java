/*
 * A single test opens the VIP guide the way Splash does, checks its content, and taps skip. It
 * then checks that MainActivity was still started even though the start call threw afterwards.
 * thrownIn is a helper from MainActivityTest that matches a class and method in the trace.
 */
package com.dl.huanle.voice.ui.act;

import static com.dl.huanle.voice.ui.act.MainActivityTest.thrownIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dl.huanle.voice.change.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.util.AdsHelper;
import app.device.util.PrefsHelper;

/** The first-run VIP guide that SplashActivity opens; skipping it leads on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class VoiceVipGuideActivityTest {

    @Test
    public void skipSendsMainScreenThenStopsAtLaunchCount() {
        Application app = RuntimeEnvironment.getApplication();
        // Writes false under the key that Splash sets before it opens the guide.
        PrefsHelper.putBoolean("", false); // what Splash writes before it opens the guide
        VoiceVipGuideActivity.Companion.start(app);
        VoiceVipGuideActivity guide = Robolectric
                .buildActivity(VoiceVipGuideActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The guide's container holds exactly one child view once set up.
        assertEquals(1, ((android.view.ViewGroup) guide.findViewById(R.id.vip_guide_container)).getChildCount());
        try {
            guide.findViewById(R.id.vip_guide_skip).performClick();
            fail("MainActivity.start reads the launch count as an int under the hidden key \"\"");
        } catch (ClassCastException e) {
            // The cast fails inside AdsHelper.recordLaunch, which runs after the intent has been
            // queued.
            assertTrue(thrownIn(e, AdsHelper.class, "recordLaunch"));
        }
        // The intent was queued before the exception, so MainActivity counts as started.
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(guide.isFinishing()); // finish() comes after the start that threw
    }
}
