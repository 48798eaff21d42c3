/*
 * Contract for one download job. It combines descriptive data (names, primary and backup URLs,
 * headers, paths, checksum, package details), progress readings (bytes done, total bytes,
 * progress, status), state queries, and the control commands start, pauseTask and cancel. Switches
 * for retry, auto-install, notification visibility, Wi-Fi-only and silent mode are exposed as
 * read-only flags.
 */
package app.download.info;

import com.ss.android.socialbase.downloader.c.sy;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.sdk.download.api.core.model.DownloadStatusListener;
import app.sdk.download.api.core.model.ErrorLogger;

public interface DownloadTask {
    int getRetryTimes();

    String getName();

    String getMimeType();

    JSONObject getJsonExtra();

    JSONObject getJsonConfig();

    long getLastModified();

    String getFileName();

    boolean isSupportResume();

    Map<String, String> getHeaders();

    String getBackupUrl();

    List<String> getBackupUrls();

    String getFileDir();
    String getDestinationPath();
    DownloadStatusListener getSettings();
    String getDescription();
    boolean isStarted();
    boolean isRunning();
    boolean isPending();
    boolean isCancelled();
    String getChecksum();


    List<String> getUrls();
    String getUserAgent();
    String getVersionName();
    String getPackageName();
    String getCategory();
    long getDownloadedBytes();
    long getTotalBytes();
    int getProgress();
    int getStatus();
    void start();
    void pauseTask();
    void cancel();
    boolean isTemporary();

    sy getExtraInfo();

    boolean isRetryEnabled();
    ErrorLogger getErrorLogger();
    boolean isAutoInstall();
    boolean isNotifyVisible();
    boolean isOnlyWifi();
    boolean isSilentMode();

    String getContentType();
    int getMaxConnections();
    /**
     * Returns a DownloadTask tied to the given URL; whether that is this same instance is left to
     * implementations.
     */
    DownloadTask withUrl(String url);

}
