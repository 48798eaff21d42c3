/*
 * Exercises the floating-window parts against Robolectric's application: the protect service and
 * FloatWindowManager, MinFloatWindowDelegate's ball, menu and numbered panels, the
 * overlay-settings launcher and the lifecycle monitor. Each panel test builds a new delegate,
 * switches panels with showPanel, then asserts which view is visible and where the failure is
 * thrown. mentions searches a throwable and its causes for that place. freshPrefs runs before
 * every test so that favourites or delays stored by one test cannot reach the next.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.ui.service.ProcessProtectService;
import com.dl.huanle.voice.utils.floatwindow.MinFloatWindowDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.util.FocusPrefs;
import app.ads.util.SharedPrefsHelper;
import app.ads.util.VoiceTypeCache;
import app.permission.RecordPermissionHelper;
import com.dl.huanle.voice.bean.VoiceTypeDetailItemBean;

/** The floating window: the home toggle, the protect service, the host's ball, menu and panels. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    /**
     * Walks t and each cause in turn; a link matches if its message (String.valueOf turns null
     * into "null") or any frame's class name contains the text. A null t gives false.
     */
    private static boolean mentions(Throwable t, String what) {
        for (; t != null; t = t.getCause()) {
            if (String.valueOf(t.getMessage()).contains(what)
                    || Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().contains(what))) {
                return true;
            }
        }
        return false;
    }

    /** Measures and lays out the window so its lists bind their rows. */
    private static void layOut(MinFloatWindowDelegate host) {
        // AT_MOST lets the window choose its own size, up to 1080 px in each direction.
        int spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST);
        // Measuring and laying out makes the lists create and bind their rows, which is where the
        // adapters run.
        host.rootView.measure(spec, spec);
        host.rootView.layout(0, 0, 1080, 1080);
    }

    /** StoragePaths' static start reads System.getProperty("") (app.ads.util.FileUtils:27). */
    private static void assertStopsAtStoragePaths(Throwable t) {
        // The first load of the class gives ExceptionInInitializerError; later tests in the same
        // JVM get NoClassDefFoundError, because a failed class initialisation is not retried.
        assertTrue(t instanceof ExceptionInInitializerError || t instanceof NoClassDefFoundError);
        assertTrue(mentions(t, "StoragePaths"));
    }

    /** SharedPrefsHelper keeps its SharedPreferences across tests: start each test from empty ones. */
    @Before
    public void freshPrefs() {
        SharedPrefsHelper.instances.clear();
    }

    @Test
    public void protectServiceRunsButTheBallWaitsForTheOverlayCheck() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the start intent instead of running the service, so it can be read
        // back next.
        ProcessProtectService.startWithData(app, "");
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ProcessProtectService.class.getName(), start.getComponent().getClassName());
        // create runs onCreate; onStartCommand is then called by hand with start id 1.
        ProcessProtectService service = Robolectric.buildService(ProcessProtectService.class, start).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(start, 0, 1));
        // show is expected to leave the window hidden.
        FloatWindowManager.getInstance().show(app);
        assertFalse("the app-op method name is a hidden string: isPopupPermitted is false",
                FloatWindowManager.getInstance().isShowing());
    }

    @Test
    public void ballOpensTheMenuWhichStopsAtStoragePaths() {
        MinFloatWindowDelegate host = new MinFloatWindowDelegate(RuntimeEnvironment.getApplication());
        // The ball is visible right after construction, before any click.
        assertEquals(View.VISIBLE, host.ballView.getVisibility());
        try {
            host.ballView.performClick();
            fail("the menu counts the saved voices through StoragePaths");
        } catch (Throwable t) {
            assertStopsAtStoragePaths(t);
        }
        // Although the click threw, currentPanel is already 2, so the panel index is set before
        // the menu loads its content.
        assertEquals(2, host.currentPanel);
    }

    @Test
    public void delayPanelStopsAtItsRowColour() {
        MinFloatWindowDelegate host = new MinFloatWindowDelegate(RuntimeEnvironment.getApplication());
        // Panel 3 is the delay panel, as the visible delayView shows.
        host.showPanel(3);
        assertEquals(View.VISIBLE, host.delayView.getVisibility());
        try {
            layOut(host);
            fail("VoiceDelayFloatAdapter colours each row with Color.parseColor(\"\")");
        } catch (StringIndexOutOfBoundsException e) {
            assertTrue(mentions(e, "VoiceDelayFloatAdapter"));
        }
        // The pack-up button goes back to panel 1 even after the adapter failed.
        host.delayView.findViewById(R.id.voice_float_max_pack_up_window_btn).performClick();
        assertEquals(1, host.currentPanel);
    }

    @Test
    public void ownRecordingsPanelStopsAtStoragePathsOnThePoolThread() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        // The previous handler is restored in finally, so this capture cannot reach later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The panel loads on a pool thread, so its exception reaches the default handler instead
        // of this thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> error.set(e));
        MinFloatWindowDelegate host = new MinFloatWindowDelegate(RuntimeEnvironment.getApplication());
        try {
            host.showPanel(4);
            // Waits at most 500 × 10 ms = 5 s for the pool thread to fail.
            for (int i = 0; i < 500 && error.get() == null; i++) {
                Thread.sleep(10);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // The panel view is shown before its background load fails.
        assertEquals(View.VISIBLE, host.mineVoiceView.getVisibility());
        assertStopsAtStoragePaths(error.get());
    }

    @Test
    public void recordAndEffectPanelsStopAtStoragePaths() {
        MinFloatWindowDelegate host = new MinFloatWindowDelegate(RuntimeEnvironment.getApplication());
        // Panel 6 opens without error; only panel 7 throws, and it does so on this thread.
        host.showPanel(6);
        assertEquals(View.VISIBLE, host.voiceChangeView.getVisibility());
        try {
            host.showPanel(7);
            fail("the effect panel's presenter reads its source path from StoragePaths");
        } catch (Throwable t) {
            assertStopsAtStoragePaths(t);
        }
    }

    @Test
    public void favouritesPanelStopsAtItsRowColour() {
        VoiceTypeDetailItemBean clip = new VoiceTypeDetailItemBean();
        clip.setId(7);
        clip.setName("clip");
        // Stores the clip as a favourite, so the favourites list has one row to bind.
        VoiceTypeCache.updateItem(1, clip, true);
        MinFloatWindowDelegate host = new MinFloatWindowDelegate(RuntimeEnvironment.getApplication());
        host.showPanel(5);
        try {
            layOut(host);
            fail("FloatCollectionVoiceAdapter colours each favourite's name with Color.parseColor(\"\")");
        } catch (StringIndexOutOfBoundsException e) {
            assertTrue(mentions(e, "FloatCollectionVoiceAdapter"));
        }
    }

    @Test
    public void aFavouriteBreaksTheDelayPanelThroughTheSharedHiddenKey() {
        VoiceTypeDetailItemBean clip = new VoiceTypeDetailItemBean();
        clip.setId(7);
        // The same favourite, stored before the delay panel opens, is what makes that panel throw.
        VoiceTypeCache.updateItem(1, clip, true);
        MinFloatWindowDelegate host = new MinFloatWindowDelegate(RuntimeEnvironment.getApplication());
        try {
            host.showPanel(3);
            fail("favourites (JSON) and the delay (int) are both stored under key \"\" of prefs file \"\"");
        } catch (ClassCastException e) {
            assertTrue(mentions(e, "VoiceDelayFloatAdapter"));
        }
    }

    @Test
    public void theOverlaySettingsScreenMissingWithItsFallbackCrashesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // that nothing resolves, so the helper must handle both attempts.
        shadowOf(app).checkActivities(true); // neither component is on this device
        RecordPermissionHelper.openTargetActivity(app);
        // Neither attempt is recorded as a started activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void switchedOnFloatMakesEveryActivityStartRunTheProtectService() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the monitor's activity lifecycle callbacks on the application.
        new ForegroundMonitor().registerLifecycle(app);
        FocusPrefs.setEnabled(true);
        // setup runs create, start and resume; stop is the step the monitor reacts to.
        Robolectric.buildActivity(FragmentActivity.class).setup().stop();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ProcessProtectService.class.getName(), start.getComponent().getClassName());
        // The service is started, but the window still does not show.
        assertFalse(FloatWindowManager.getInstance().isShowing());
    }
}
