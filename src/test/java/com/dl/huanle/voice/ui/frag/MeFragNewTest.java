/*
 * A single test opens FragPageActivity with type 1, which puts MeFragNew in its container.
 * Inflating the fragment's layout fails, and the test looks through the InflateException's cause
 * chain for the error thrown in ToggleButton. It then checks that the fragment was still added but
 * has no view.
 */
package com.dl.huanle.voice.ui.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.InflateException;

import androidx.fragment.app.Fragment;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.ui.act.FragPageActivity;
import com.dl.huanle.voice.ui.view.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The Me page: FragPageActivity of type 1 (what the home page's Me entrance starts) hosts MeFragNew. */
@RunWith(RobolectricTestRunner.class)
public class MeFragNewTest {

    @Test
    public void meEntranceOpensMePageWhichStopsAtToggleColour() {
        Application app = RuntimeEnvironment.getApplication();
        // the home page never inflates (see MainActivityTest), so its entrance's call is made here
        FragPageActivity.Launcher.start(app, 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FragPageActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the activity can still be reached after setup() throws.
        ActivityController<FragPageActivity> page = Robolectric.buildActivity(FragPageActivity.class, intent);
        try {
            page.setup();
            fail("the Me page's ad toggle parses a hidden colour");
        } catch (InflateException e) {
            // The inflation error can be wrapped several times, so the loop follows getCause()
            // down to the innermost cause.
            Throwable root = e;
            while (root.getCause() != null) root = root.getCause();
            assertTrue(root instanceof StringIndexOutOfBoundsException);
            assertTrue(Arrays.stream(root.getStackTrace()).anyMatch(f ->
                    f.getClassName().equals(ToggleButton.class.getName())));
        }
        // The fragment is already attached to the container id before its view fails to inflate.
        Fragment me = page.get().getSupportFragmentManager().findFragmentById(R.id.ld_act_frag_page_container);
        assertTrue(me instanceof MeFragNew);
        // onCreateView threw, so the fragment never got a view.
        assertNull(me.getView());
    }
}
