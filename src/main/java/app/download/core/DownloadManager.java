package app.download.core;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * The app's simple file downloader, shaped like FileDownloader (FileDownloader.getImpl().create(url)):
 * getInstance() hands out one {@link DownloadTask} per url, which FileDownloader downloads to its target file.
 * FileDownloader is set up at start-up (app.download.manager.DownloadManager.start).
 */
public class DownloadManager {
    private static volatile DownloadManager instance;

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
        return new DownloadTask(FileDownloader.getImpl().create(url));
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
