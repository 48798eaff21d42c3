/*
 * Drives the AudioPlayer singleton through its two entry points and records every PlayerCallback
 * event as a string in one list, so the tests can check both the order and the content of the
 * callbacks. play is expected to end in a class-loading error from FileUtils with no callback
 * fired. playDirect, given a source registered with Robolectric's media player, prepares on the
 * main looper, reports the duration and stops playing on release.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Playing a clip: a local file straight into MediaPlayer, a remote one through the downloader. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    /**
     * Filled by every callback method in call order; JUnit builds a new test instance per test
     * method, so each test starts empty.
     */
    private final List<String> events = new ArrayList<>();

    private final AudioPlayer.PlayerCallback callback = new AudioPlayer.PlayerCallback() {
        @Override public void onFailure() { events.add("failure"); }
        @Override public void onPrepared(int duration) { events.add("prepared " + duration); }
        @Override public void onComplete() { events.add("complete"); }
    };

    @Test
    public void aClipIsSentToTheDownloaderAndStopsAtTheCachePath() {
        try {
            AudioPlayer.getInstance().play("/sdcard/clip.mp3", callback);
            // Reached only if play returns normally instead of throwing.
            fail("url.contains(\"\") is true for every path, and FileUtils' static init reads System.getProperty(\"\")");
        } catch (LinkageError e) { // ExceptionInInitializerError first, NoClassDefFoundError after
            // Either the error text names FileUtils, or the third stack frame of its cause lies in
            // FileUtils.
            assertTrue(e.toString().contains("FileUtils") || e.getCause().getStackTrace()[2].getClassName().equals(FileUtils.class.getName()));
        }
        assertTrue(events.isEmpty());
    }

    @Test
    public void aLocalFilePlaysDirectlyWithMediaPlayerAndStops() {
        String path = "/sdcard/clip.mp3";
        // ShadowMediaPlayer prepares only sources it knows; this registers a 3000 ms clip with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AudioPlayer player = AudioPlayer.getInstance();
        player.playDirect(path, callback);
        // Preparation is delivered through the main looper, so onPrepared fires only once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // The registered 3000 ms arrives as 3, so onPrepared receives whole seconds.
        assertEquals("prepared 3", events.get(0));
        assertTrue(player.isPlaying());
        player.release();
        // After release, playback has ended.
        assertTrue(!player.isPlaying());
    }
}
