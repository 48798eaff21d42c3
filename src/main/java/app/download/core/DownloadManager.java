package app.download.core;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's simple file downloader, shaped like FileDownloader (FileDownloader.getImpl().create(url)):
 * getInstance() hands out one {@link DownloadTask} per url; the task downloads the url to its target file
 * with OkHttp. FileDownloader itself is not used because it needs its download service declared in the
 * manifest and set up at start, which the app does not do.
 */
public class DownloadManager {
    private static volatile DownloadManager instance;

    final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public DownloadTask createTask(String url) {
        return new DownloadTask(this, url);
    }

    /** Same as {@link #createTask(String)}. */
    public DownloadTask create(String url) {
        return createTask(url);
    }

    /** Same as {@link #createTask(String)}. */
    public DownloadTask newTask(String url) {
        return createTask(url);
    }
}
