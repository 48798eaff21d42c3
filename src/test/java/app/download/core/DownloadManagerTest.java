package app.download.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.net.LocalServer;

/** The app's file downloader: a url on this machine to a local file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void downloadsAUrlToTheTargetFileAndCallsCompleted() throws Exception {
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        File target = new File(tmp.getRoot(), "sub/voice.mp3");
        List<String> events = new ArrayList<>();
        try (LocalServer server = new LocalServer(data)) {
            DownloadManager.getInstance().createTask(server.url("/voice.mp3")).setPath(target.getPath())
                    .setListener(new BaseDownloadListener() {
                        @Override public void onStart(DownloadTask t, int s, int n) { events.add("start"); }
                        @Override public void onUpdate(DownloadTask t, int s, int n) { events.add("connected " + n); }
                        @Override public void onProgress(DownloadTask t, int s, int n) { }
                        @Override public void onComplete(DownloadTask t) { events.add("complete"); }
                        @Override public void onError(DownloadTask t, Throwable e) { events.add("error " + e); }
                    }).start();
            LocalServer.idleUntil(() -> events.contains("complete") || events.toString().contains("error"));
        }
        assertEquals("[start, connected 20000, complete]", events.toString());
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
    }
}
