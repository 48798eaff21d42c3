package com.dl.huanle.voice.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.adsdk.ad.LoadedAd;
import app.ads.retry.AbstractAdListener;
import app.ads.retry.AdLoader;
import app.ads.sdk.ActivityTracker;
import app.bootstrap.ForegroundAdMonitor;
import app.device.util.PrefsHelper;

/** The splash ad screens: the ad screen opened on return from background, and the splash load they run. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @Test
    public void adScreenOnReturnGoesOnToMainAndBlocksBack() {
        ActivityController<AdActivity> c = Robolectric.buildActivity(AdActivity.class).setup();
        AdActivity act = c.get();
        // FlagUtils.isEnabled() is constantly true: the screen leaves for MainActivity at once
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(act.isFinishing());
        assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        c.destroy();
    }

    @Test
    public void returnAfter30sInBackgroundOpensTheAdScreen() throws Exception {
        java.lang.reflect.Field watcher = app.logging.ActivityWatcher.class.getDeclaredField("instance");
        watcher.setAccessible(true);
        watcher.set(null, null); // one watcher per process: the earlier tests' applications are gone
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.init(app);
        PrefsHelper.putBoolean("", false); // the "no ad on return" switch is off (its key is hidden)
        ForegroundAdMonitor.start(app);
        ForegroundAdMonitor.lastBackgroundTime = System.currentTimeMillis() - 31_000;
        ForegroundAdMonitor.adEnabled = true; // other screens may have left it off
        Robolectric.buildActivity(AdActivity.class).setup();
        List<String> opened = new ArrayList<>(); // the screen itself goes on to MainActivity too
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) opened.add(i.getComponent().getClassName());
        assertTrue(opened.contains(AdActivity.class.getName()));
    }

    /** The ad loaders show on the tracked screen: once it is destroyed, the app's context is handed out instead. */
    @Test
    public void aDestroyedScreenIsNoLongerTheAdsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityTracker.init(app); // as AdSdk.init does
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(screen.get(), ActivityTracker.getBestContext());
        screen.pause().stop().destroy();
        assertEquals(app, ActivityTracker.getBestContext());
        assertEquals(null, ActivityTracker.getActivity());
    }

    @Test
    public void splashLoadWithNoAdEndsInDismiss() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        new AdLoader().loadAd(act, "splash", "", new FrameLayout(act), new AbstractAdListener() {
            @Override public void onAdLoaded(LoadedAd ad) { events.add("loaded"); }
            @Override public void onError(String msg) { events.add("error"); }
            @Override public void onAdClicked() { events.add("click"); }
            @Override public void onAdDismiss() { events.add("dismiss"); }
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("dismiss"), events);
    }
}
