package com.dl.huanle.voice.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.retry.asset.AssetLoader;
import app.ads.util.StoragePaths;
import app.voice.presenter.VoiceAdjustPlayer;

/** Recording and the voice-adjust screen, both stopped by hidden strings while opening. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecordScreensTest {

    @Before
    public void freshPrefs() { // the helper keeps each prefs file in memory from one test to the next
        app.ads.util.SharedPrefsHelper.instances.clear();
    }


    @Test
    public void theRecordScreenStopsAtTheEffectListRequest() {
        try {
            Robolectric.buildActivity(VoiceRecordActivity.class).setup();
            fail("the effect-list URL is hidden: OkHttp's Request.Builder.url() rejects it");
        } catch (IllegalArgumentException e) {
            assertEquals(true, Arrays.stream(e.getStackTrace())
                    .anyMatch(f -> f.getClassName().equals(AssetLoader.class.getName())));
        }
    }

    @Test
    public void theAdjustScreenStopsWithoutItsAudioManager() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VoiceAdjustActivity.class)
                .putExtra(VoiceAdjustActivity.EXTRA_NAME_KEY, "/sdcard/rec.wav")
                .putExtra(VoiceAdjustActivity.EXTRA_ID_KEY, 3000L);
        try {
            Robolectric.buildActivity(VoiceAdjustActivity.class, i).setup();
            fail("getSystemService(\"\") is null: initPlayer reads the stream volume from it");
        } catch (NullPointerException e) {
            assertEquals(VoiceAdjustPlayer.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }

    @Test
    public void myRecordingsStayEmptyBecauseStoragePathsCannotStart() throws Exception {
        AtomicReference<Throwable> died = new AtomicReference<>();
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> died.set(e)); // the app's handler would exit the VM
        try {
            MineCollectionActivity act = Robolectric.buildActivity(MineCollectionActivity.class).setup().get();
            for (int i = 0; i < 100 && died.get() == null; i++) {
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(act.voiceFrag.adapter);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
        }
        // the list's worker thread dies: StoragePaths' static init calls FileUtils, whose static init
        // reads System.getProperty("") (ExceptionInInitializerError first, NoClassDefFoundError after)
        Throwable e = died.get();
        assertTrue(e instanceof LinkageError);
        assertTrue(e.toString().contains("StoragePaths")
                || Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals(StoragePaths.class.getName())));
    }
}
