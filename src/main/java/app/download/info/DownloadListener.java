/*
 * Callback contract for download lifecycle events: start delivers the task and possibly null
 * settings, active and paused events carry an int progress, failure, finish and install receive
 * the DownloadItem, and cancellation carries no data.
 */
package app.download.info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.download.api.core.model.DownloadItem;

public interface DownloadListener {
    void onDownloadStart(@NonNull DownloadTask task, @Nullable DownloadSettings settings);
    void onDownloadActive(DownloadItem  downloadInfo, int progress);
    void onDownloadPaused(DownloadItem  downloadInfo, int progress);
    void onDownloadFailed(DownloadItem  downloadInfo);
    void onDownloadFinished(DownloadItem  downloadInfo);
    void onInstalled(DownloadItem  downloadInfo);
    void onCancel();
}
