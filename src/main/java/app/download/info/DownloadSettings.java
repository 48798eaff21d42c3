/*
 * Per-download options contract covering transfer behaviour (resume, chunking, range support,
 * threads, timeout), scheduling, retry and auto-resume switches, and untyped tag, listener and
 * JSON settings. Chunking, thread count, priority and background mode are the only writable
 * options.
 */
package app.download.info;

import org.json.JSONObject;

public interface DownloadSettings {
    @Deprecated
    int getMaxRetryCount();

    boolean isResumable();
    boolean isChunked();
    boolean isSupportRange();
    int getThreadCount();
    void setChunked(boolean chunked);
    void setThreadCount(int threadCount);

    boolean isEnabled();
    boolean isForceRedownload();
    Object getTag();
    int getPriority();
    void setBackground(boolean isBackground);
    void setPriority(int priority);
    boolean isSilent();
    Object getListener();
    boolean isRetryable();
    JSONObject getJsonSettings();
    int getTimeout();
    @Deprecated
    boolean isPreferBackup();
    boolean isAutoResume();

}
