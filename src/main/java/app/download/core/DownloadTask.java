package app.download.core;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * One download of a url to a file, a FileDownloader task under the app's names: set the target file and the
 * listener, then {@link #start()}. A target file that already exists counts as downloaded (FileDownloader's
 * default); its callbacks run on the main thread.
 */
public class DownloadTask {
    private final BaseDownloadTask task;
    private BaseDownloadListener listener;

    DownloadTask(BaseDownloadTask task) {
        this.task = task;
    }

    public DownloadTask setPath(String path) {
        task.setPath(path);
        return this;
    }

    /** Same as {@link #setPath(String)}. */
    public DownloadTask setFilePath(String path) {
        return setPath(path);
    }

    /** Same as {@link #setPath(String)}. */
    public DownloadTask setSavePath(String path) {
        return setPath(path);
    }

    /** Same as {@link #setPath(String)}. */
    public DownloadTask setTargetFilePath(String path) {
        return setPath(path);
    }

    public String getTargetFilePath() {
        return task.getTargetFilePath();
    }

    public DownloadTask setListener(BaseDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        task.setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask t, int soFarBytes, int totalBytes) {
                if (listener != null) listener.onStart(DownloadTask.this, soFarBytes, totalBytes);
            }

            @Override
            protected void connected(BaseDownloadTask t, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                if (listener != null) listener.onUpdate(DownloadTask.this, soFarBytes, totalBytes);
            }

            @Override
            protected void progress(BaseDownloadTask t, int soFarBytes, int totalBytes) {
                if (listener != null) listener.onProgress(DownloadTask.this, soFarBytes, totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask t) {
                if (listener != null) listener.notifyCompleted(DownloadTask.this);
            }

            @Override
            protected void paused(BaseDownloadTask t, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask t, Throwable e) {
                if (listener != null) listener.notifyError(DownloadTask.this, e);
            }

            @Override
            protected void warn(BaseDownloadTask t) {
            }
        });
        task.start();
    }
}
