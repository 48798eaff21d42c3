/*
 * Tests for the recording screen, its VIP guide, the voice-adjust screen, cloud effects, the
 * save-name dialog and the "my recordings" list. Several tests replace process-wide hooks: RxJava
 * schedulers, Lottie's executor and the default uncaught handler. Each test restores them in a
 * finally block or right after use, so later tests are not affected. deathOf runs an action and
 * waits briefly for a background thread to die, then returns what killed it. Where a screen cannot
 * load its data, tests feed the data in directly to drive the later steps.
 */
package com.dl.huanle.voice.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.dl.huanle.voice.bean.MineVoiceInfoBean;
import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;
import com.sdk.globals.payment.ui.PayActivity2;

import app.ads.retry.asset.AssetLoader;
import app.ads.util.StoragePaths;
import app.hs.voice.HsVoiceChangUtils;
import app.share.popup.SaveNameDialog;
import app.voice.presenter.VoiceAdjustPlayer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Recording and the voice-adjust screen, both stopped by hidden strings while opening, and the steps after. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecordScreensTest {

    @Before
    public void freshPrefs() throws Exception { // the helper keeps each prefs file in memory from one test to the next
        // The same reset as in VoicePackScreensTest: this clears the cached prefs files, the user
        // and the ad config.
        app.ads.util.SharedPrefsHelper.instances.clear();
        VoicePackScreensTest.noUserNorServerConfig();
    }

    /** Runs the main looper until the uncaught handler hears of a death (a worker's) or a second has gone. */
    private static Throwable deathOf(Runnable job) throws Exception {
        AtomicReference<Throwable> died = new AtomicReference<>();
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> died.set(e));
        try {
            job.run();
            for (int i = 0; i < 50 && died.get() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return died.get();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
        }
    }

    @Test
    public void recordingStopsAtTheEffectListRequestThenItsRecordingThreadAtTheRecordPath() throws Exception {
        // One TestScheduler stands in for both the computation and new-thread schedulers, so the
        // recording timer only moves when the test advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> clock);
        AtomicReference<Throwable> recorderDied = new AtomicReference<>();
        // Errors that RxJava cannot deliver to a subscriber, such as the recording thread's crash,
        // are captured here instead of being rethrown.
        RxJavaPlugins.setErrorHandler(recorderDied::set);
        ActivityController<VoiceRecordActivity> screen = Robolectric.buildActivity(VoiceRecordActivity.class);
        List<Runnable> lottieJobs = new ArrayList<>(); // Lottie's parse waits until the screen has opened
        java.util.concurrent.Executor lottieExecutor = com.airbnb.lottie.LottieTask.EXECUTOR;
        com.airbnb.lottie.LottieTask.EXECUTOR = lottieJobs::add;
        try {
            screen.setup();
            fail("the effect-list URL is hidden: OkHttp's Request.Builder.url() rejects it");
        } catch (IllegalArgumentException e) {
            assertTrue(Arrays.stream(e.getStackTrace())
                    .anyMatch(f -> f.getClassName().equals(AssetLoader.class.getName())));
        }
        // its views, click listeners and presenter are in place before initView sends that request
        VoiceRecordActivity act = screen.get();
        // Lottie's real executor is restored before the queued jobs are run.
        com.airbnb.lottie.LottieTask.EXECUTOR = lottieExecutor;
        lottieJobs.forEach(Runnable::run);
        // Waits up to 101 rounds of 20 ms for Lottie's failure to be thrown out of idle(); if it
        // has not come by round 100, the test fails.
        for (int i = 0; ; i++) { // the record animation's name is hidden too: Lottie's failure listener throws
            Thread.sleep(20);
            try {
                shadowOf(Looper.getMainLooper()).idle();
                if (i == 100) fail("Lottie never failed");
            } catch (IllegalStateException lottie) {
                break;
            }
        }
        try {
            act.controlLayout.performClick();           // start
            // A save with under a second recorded is refused, so the recorder must still exist
            // afterwards.
            act.saveLayout.performClick();              // under a second: refused, the recorder stays
            assertNotNull(act.getPresenter().recorder);
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            // Two seconds on the test clock show as 00:00:02 in hours, minutes and seconds.
            assertEquals("00:00:02", act.timeText.getText().toString());
            act.controlLayout.performClick();           // pause: paused seconds don't count
            assertEquals(View.VISIBLE, act.saveLayout.getVisibility());
            // These 3 s pass while paused and are not counted.
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            act.controlLayout.performClick();           // resume
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            // Trace: 2 s before the pause, plus 1 s after resuming, gives 00:00:03. The 3 s spent
            // paused are left out.
            assertEquals("00:00:03", act.timeText.getText().toString());
            // The presenter holds the same total in milliseconds: 3 × 1000 = 3000.
            assertEquals(3000, act.getPresenter().duration);
            // Waits up to 100 × 20 ms = 2 s for the recording thread's error to reach the RxJava
            // handler.
            for (int i = 0; i < 100 && recorderDied.get() == null; i++) Thread.sleep(20);
            // AudioRecord reads, but WavFileWriter2.open() needs StoragePaths, whose static init calls FileUtils,
            // whose static init reads System.getProperty(""): the recording thread dies, nothing is written,
            // and a save would wait for that thread forever (AudioRecorder.stop)
            Throwable e = recorderDied.get().getCause();
            // LinkageError covers both ExceptionInInitializerError, thrown the first time, and
            // NoClassDefFoundError, thrown on later use.
            assertTrue(e instanceof LinkageError);
            // The first error shows StoragePaths in its frames, while a later NoClassDefFoundError
            // names it in its message, so either check passes.
            assertTrue(e.toString().contains("StoragePaths")
                    || Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals(StoragePaths.class.getName())));
        } finally {
            // Without this reset, the TestScheduler and error handler would stay installed for the
            // other tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void recordingOnARestrictedChannelLeadsANonVipUserThroughTheVipGuideToThePayPage() throws Exception {
        VoicePackScreensTest.signedInOnARestrictedChannel();
        // On a restricted channel, a non-VIP user who starts recording is sent to the VIP guide
        // first.
        VoiceRecordActivity.start(RuntimeEnvironment.getApplication(), "");
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoiceRecordVipGuideActivity.class.getName(), guide.getComponent().getClassName());
        VoiceRecordVipGuideActivity act = Robolectric.buildActivity(VoiceRecordVipGuideActivity.class, guide).setup().get();
        act.findViewById(R.id.voice_record_vip_guide_open_tv).performClick();
        assertEquals(PayActivity2.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAdjustScreenStopsWithoutItsAudioManager() {
        // The screen is given a recording path and a long under EXTRA_ID_KEY.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VoiceAdjustActivity.class)
                .putExtra(VoiceAdjustActivity.EXTRA_NAME_KEY, "/sdcard/rec.wav")
                .putExtra(VoiceAdjustActivity.EXTRA_ID_KEY, 3000L);
        try {
            Robolectric.buildActivity(VoiceAdjustActivity.class, i).setup();
            fail("getSystemService(\"\") is null: initPlayer reads the stream volume from it");
        } catch (NullPointerException e) {
            // Frame 0 must be in VoiceAdjustPlayer, where the null returned for the audio service
            // is used.
            assertEquals(VoiceAdjustPlayer.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }

    @Test
    public void aCloudEffectStopsAtItsTokenRequestAndReportsAnError() throws Exception {
        VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean effect = new VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean();
        // Type 2 is not the local type 1, so changeVoice takes the cloud route and requests a
        // token first.
        effect.type = 2;
        effect.id = 5;
        effect.speaker = "speaker";
        List<String> heard = new ArrayList<>();
        // as VoiceAdjustPlayer.startPlay calls it for an effect that is not a local (type 1) one
        Throwable died = deathOf(() -> HsVoiceChangUtils.changeVoice(effect, "/sdcard/rec.wav", new HsVoiceChangUtils.VoiceChangeCallback() {
            @Override public void onSuccess(String path) { heard.add(path); }
            @Override public void onError(String msg) { heard.add("error"); }
        }));
        // The error callback is posted to the main thread, so it only runs after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // OkHttpSetup's interceptor sets a response header with a hidden name on the token request
        assertTrue(died instanceof IllegalArgumentException);
        assertTrue(Arrays.stream(died.getStackTrace()).anyMatch(f -> f.getClassName().startsWith("app.net.api.okhttp.OkHttpSetup")));
        // Exactly one callback arrives, and it is the error one; onSuccess never runs.
        assertEquals(List.of("error"), heard);
    }

    @Test
    public void theSaveNameDialogStopsAtItsHiddenColourBeforeItsEmptyNameCheck() {
        // A bare Activity is enough to host the dialog.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            // The listener fails the test if it is ever called, which proves no name is passed on.
            SaveNameDialog.showDialog(act, name -> fail("no name is taken"));
            fail("the dialog's background colour is a hidden string");
        } catch (StringIndexOutOfBoundsException e) {
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals(SaveNameDialog.class.getName())));
        }
    }

    @Test
    public void myRecordingsStayEmptyBecauseStoragePathsCannotStartWhileShareAndDeleteWork() throws Exception {
        // A one-element array lets the lambda handed to deathOf assign the activity.
        MineCollectionActivity[] act = new MineCollectionActivity[1];
        // the list's worker thread dies: StoragePaths' static init calls FileUtils, whose static init
        // reads System.getProperty("") (ExceptionInInitializerError first, NoClassDefFoundError after)
        Throwable e = deathOf(() -> act[0] = Robolectric.buildActivity(MineCollectionActivity.class).setup().get());
        // The fragment's list never arrived, so its adapter was never created.
        assertNull(act[0].voiceFrag.adapter);
        assertTrue(e instanceof LinkageError);
        assertTrue(e.toString().contains("StoragePaths")
                || Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals(StoragePaths.class.getName())));
        // handed a recording, as the list would be: share opens ShareActivity with its path, delete removes the file
        File rec = new File(RuntimeEnvironment.getApplication().getFilesDir(), "name_effect.wav");
        Files.write(rec.toPath(), new byte[64]);
        List<BaseItemBean> items = new ArrayList<>(List.of(new MineVoiceInfoBean(rec.getName(), rec.getPath())));
        // The item is handed to the fragment exactly as its loader would have handed it.
        act[0].voiceFrag.onDataReady(items);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = act[0].voiceFrag.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.voice_item_mine_voice_share_root).performClick();
        // ShareActivity is started from the activity, so the intent is taken from the activity's
        // shadow, not the application's.
        Intent share = shadowOf(act[0]).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share intent carries the recording's path somewhere in its extras.
        assertTrue(share.getExtras().toString().contains(rec.getPath()));
        row.findViewById(R.id.voice_item_mine_voice_delete_root).performClick();
        // The file is deleted at once when delete is tapped.
        assertFalse(rec.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the last item is gone and the delayed update has run, the empty view is shown.
        assertEquals(View.VISIBLE, act[0].voiceFrag.emptyLayout.getVisibility());
    }
}
