/*
 * Covers sharing a voice file: ShareActivity and VoiceSharePopup are each expected to throw
 * NullPointerException from DisplayUtils while measuring the screen. The actual sends go through
 * the AudioFocusManager singleton. Each send test first calls requestAudioFocus(host), then reads
 * the intents that follow from host's shadow.
 */
package com.dl.huanle.voice.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.util.AudioFocusManager;
import app.device.util.DisplayUtils;
import app.share.popup.VoiceSharePopup;

/** Sharing a voice file (ShareActivity) and the live share (VoiceSharePopup), then the sends they hand on to. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * Only the top frame is checked, so the NullPointerException must be raised inside
     * DisplayUtils itself, not in a caller.
     */
    private static void assertStopsAtScreenWidth(NullPointerException e) {
        assertEquals("the window service name is a hidden string: getSystemService(\"\") is null",
                DisplayUtils.class.getName(), e.getStackTrace()[0].getClassName());
    }

    @Test
    public void shareActivityStopsAtTheHiddenWindowServiceName() {
        Intent intent = new Intent().putExtra("", "/data/voice.wav");
        try {
            Robolectric.buildActivity(ShareActivity.class, intent).setup();
            fail("the target grid measures the screen through getSystemService(\"\")");
        } catch (NullPointerException e) {
            assertStopsAtScreenWidth(e);
        }
        // The static shareList holds 11 targets even though setup threw, so it was filled before
        // the grid was measured.
        assertEquals(11, ShareActivity.shareList.size());
    }

    @Test
    public void liveSharePopupStopsAtTheSameScreenWidth() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            VoiceSharePopup.showVoiceShare(host, new AudioFocusManager.Listener() {
                @Override public void onReady() { }
                @Override public void onStop() { }
            }, host.getWindow().getDecorView());
            fail("the popup builds the same target grid");
        } catch (NullPointerException e) {
            assertStopsAtScreenWidth(e);
        }
    }

    @Test
    public void sendingAFileStartsActionSendWithAFileProviderUri() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File voice = new File(host.getFilesDir(), "voice.wav");
        // createNewFile returning true shows the file did not exist before, so the send uses a
        // fresh empty file in the app's files directory.
        assertTrue(voice.createNewFile());
        AudioFocusManager.getInstance().requestAudioFocus(host);
        AudioFocusManager.getInstance().showWithMessage("com.tencent.mm", "WeChat", voice.getPath());
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("audio/*", sent.getType());
        assertEquals("com.tencent.mm", sent.getPackage());
        // The read-permission flag lets the receiving app open the content URI.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is built from the fileprovider authority, the "files" path name and the file's
        // name relative to getFilesDir.
        assertEquals("content://com.dl.huanle.voice.change.fileprovider/files/voice.wav", uri.toString());
    }

    @Test
    public void liveShareOpensTheTargetAppThenPlaysAfterASecond() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudioFocusManager.getInstance().requestAudioFocus(host);
        AtomicBoolean ready = new AtomicBoolean();
        // Targeting the app's own package makes the opened screen SplashActivity, which the next
        // lines check.
        AudioFocusManager.getInstance().startWithListener(host.getPackageName(), "self", new AudioFocusManager.Listener() {
            @Override public void onReady() { ready.set(true); }
            @Override public void onStop() { }
        });
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        // Advancing the main looper by READY_DELAY_MILLIS runs the delayed onReady callback;
        // before that, ready stays false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AudioFocusManager.READY_DELAY_MILLIS));
        assertTrue(ready.get());
    }
}
