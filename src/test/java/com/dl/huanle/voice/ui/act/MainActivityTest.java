package com.dl.huanle.voice.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.InflateException;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import com.dl.huanle.voice.bean.VoiceDataBean;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.ui.frag.HomeFragment;
import com.dl.huanle.voice.ui.frag.VoicePageListFragment;
import com.dl.huanle.voice.ui.view.ToggleButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.util.AdsHelper;
import app.device.util.DisplayUtils;
import app.device.util.PrefsHelper;
import app.voice.presenter.PaymentPresenter;

/** The main screen: opened by MainActivity.start as SplashActivity calls it; hosts HomeFragment; back twice exits. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** True when a frame of t (or of its causes) is in the given class (and method, if not null). */
    static boolean thrownIn(Throwable t, Class<?> c, String method) {
        for (; t != null; t = t.getCause()) {
            if (Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().equals(c.getName())
                    && (method == null || f.getMethodName().equals(method)))) return true;
        }
        return false;
    }

    /** The screens built here never reach onDestroy: clear the running flag they leave for the next tests. */
    @After
    public void clearRunningFlag() throws Exception {
        java.lang.reflect.Field running = MainActivity.class.getDeclaredField("isRunning");
        running.setAccessible(true);
        running.setBoolean(null, false);
    }

    @Test
    public void startOpensMainScreenAndHomePageStopsAtToggleColour() {
        Application app = RuntimeEnvironment.getApplication();
        // Splash has written its consent / first-run flags: every preference key is the hidden "" (a boolean)
        PrefsHelper.putBoolean("", true);
        try {
            MainActivity.Companion.start(app, 1);
            fail("the launch count is read as an int under the same hidden key \"\"");
        } catch (ClassCastException e) {
            assertTrue(thrownIn(e, AdsHelper.class, "recordLaunch"));
        }
        Intent intent = shadowOf(app).getNextStartedActivity(); // sent before the count
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent);
        try {
            main.setup();
            fail("the home page's float toggle parses a hidden colour");
        } catch (InflateException e) {
            assertTrue(thrownIn(e, ToggleButton.class, "<init>"));
            assertTrue(thrownIn(e, android.graphics.Color.class, "parseColor"));
        }
        assertTrue(MainActivity.Companion.isActive());
        Fragment home = main.get().getSupportFragmentManager().findFragmentById(R.id.ld_act_main_page_container);
        assertTrue(home instanceof HomeFragment);
        assertNull(home.getView());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        PrefsHelper.putBoolean("", true); // else the price check reads the payment config, never set (null)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        main.onBackPressed();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabAsksForNothingAndItsGridStopsAtTheWindowService() {
        // a tab as the home page makes it for a category (VoicePageListFragment.newInstance), shown and lazily loaded
        VoicePageListFragment tab = VoicePageListFragment.newInstance("http://127.0.0.1:9/voices", 7, 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onLazyLoad();
        assertEquals("the three argument keys are one hidden key \"\": the category reads back empty, no request",
                "", tab.mCategory);
        // the packs VoiceListPresenter hands to its host, parsed from a category answer as the presenter parses it
        VoiceDataBean.VoiceListBean answer = app.device.util.JsonUtils.fromJson("{\"voiceOneId\":7,\"voiceOneList\":"
                + "[{\"voiceTwoId\":1,\"voiceTwoName\":\"Cat\"},{\"voiceTwoId\":2,\"voiceTwoName\":\"Dog\"}]}",
                VoiceDataBean.VoiceListBean.class);
        try {
            tab.onItemPicked(new ArrayList<>(answer.getVoiceOneList()), 7);
            fail("VoiceListAdapter sizes its cells from the window service, asked for under a hidden name (null)");
        } catch (NullPointerException e) {
            assertTrue(thrownIn(e, DisplayUtils.class, "getScreenWidth"));
        }
        assertNull(tab.mRecyclerView.getAdapter());
    }
}
