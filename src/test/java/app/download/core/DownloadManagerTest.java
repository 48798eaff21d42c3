/*
 * Runs one real download from end to end. The app's DownloadManager starts FileDownloader. A
 * Robolectric-created SeparateProcessService is bound in place of Android's service binding. A
 * LocalServer serves 20,000 known bytes. The listener logs its callbacks into a list, and a loop
 * advances real time and the main looper together until the download completes or fails. The test
 * then checks the callback order and that the target file holds exactly the served bytes.
 */
package app.download.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.net.LocalServer;

/** The app's file downloader, FileDownloader as start-up sets it up: a url on this machine to a local file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    /**
     * Fresh directory per test, so the target file never exists beforehand.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void downloadsAUrlToTheTargetFileAndCallsCompleted() throws Exception {
        byte[] data = new byte[20000];
        // (byte) i wraps every 256 values, so a truncated or shifted file would fail the final
        // comparison.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        // The sub directory does not exist yet, so a passing test shows that the parent directory
        // is created along the way.
        File target = new File(tmp.getRoot(), "sub/voice.mp3");
        List<String> events = new ArrayList<>();
        Application application = RuntimeEnvironment.getApplication();
        // Sets up the downloader with the application before any service is bound or any task is
        // created.
        app.download.manager.DownloadManager.start(application);
        // as Android does when FileDownloader binds its download service: the service is created, its binder handed on
        SeparateProcessService service = Robolectric.setupService(SeparateProcessService.class);
        // Registers the binder, so Robolectric hands this service to FileDownloader when it binds
        // that component.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, SeparateProcessService.class), service.onBind(new Intent()));
        try (LocalServer server = new LocalServer(data)) {
            DownloadManager.getInstance().createTask(server.url("/voice.mp3")).setPath(target.getPath())
                    .setListener(new BaseDownloadListener() {
                        @Override public void onStart(DownloadTask t, int s, int n) { events.add("start"); }
                        @Override public void onUpdate(DownloadTask t, int s, int n) { events.add("connected"); }
                        // Progress calls are not logged, because their number depends on how the
                        // data arrives; this keeps the event list fixed.
                        @Override public void onProgress(DownloadTask t, int s, int n) { }
                        @Override public void onComplete(DownloadTask t) { events.add("complete"); }
                        @Override public void onError(DownloadTask t, Throwable e) { events.add("error " + e); }
                    }).start();
            // FileDownloader posts its callbacks to the main looper 10 ms apart: let its clock go with real time
            for (int i = 0; i < 1000 && !events.contains("complete") && !events.toString().contains("error"); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
        }
        // An error would appear here with its exception text, which makes a failure readable.
        assertEquals("[start, connected, complete]", events.toString());
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
    }
}
