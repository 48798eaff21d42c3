package app.download.core;

/**
 * Callbacks of a {@link DownloadTask}, shaped like FileDownloader's FileDownloadListener; all run on the
 * main thread. The end of a download has several names: on success completed, onComplete and onSuccess
 * are all called, on failure error, onError and onFailure; a listener overrides the ones it uses.
 */
public abstract class BaseDownloadListener {

    /** The task has started; nothing is downloaded yet (FileDownloader: pending). */
    public abstract void onStart(DownloadTask task, int soFarBytes, int totalBytes);

    /** The server answered; totalBytes is -1 when it gives no length (FileDownloader: connected). */
    public abstract void onUpdate(DownloadTask task, int soFarBytes, int totalBytes);

    /** Bytes written so far (FileDownloader: progress). */
    public abstract void onProgress(DownloadTask task, int soFarBytes, int totalBytes);

    /** The target file is complete. */
    public abstract void onComplete(DownloadTask task);

    public void completed(DownloadTask task) {}

    public void onSuccess(DownloadTask task) {}

    public void error(DownloadTask task, Throwable e) {}

    public void onError(DownloadTask task, Throwable e) {}

    public void onFailure(DownloadTask task, Throwable e) {}

    final void notifyCompleted(DownloadTask task) {
        onComplete(task);
        completed(task);
        onSuccess(task);
    }

    final void notifyError(DownloadTask task, Throwable e) {
        error(task, e);
        onError(task, e);
        onFailure(task, e);
    }
}
