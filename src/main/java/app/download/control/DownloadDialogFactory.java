/*
 * Declares the contract for creating the dialog shown for a download and for opening a downloaded
 * file, each in a plain form and in a form that also takes DialogExtras. It also declares two
 * state queries and a retry, all keyed by a long download id. Both dialog methods receive the URL,
 * the task model, DownloadInfo, DownloadSettings, a callback and an int action type.
 */
package app.download.control;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import app.download.core.info.model.extra.DialogExtras;
import app.download.lib.api.core.download.DownloadCallback;
import app.download.info.DownloadInfo;
import app.download.lib.api.core.download.DownloadModel;
import app.download.info.DownloadSettings;

public interface DownloadDialogFactory {

    Dialog createDialog(Context context, String url, boolean openNewTask, DownloadModel task,
                        DownloadInfo info, DownloadSettings settings, DownloadCallback listener, int actionType);

    /**
     * Takes the same inputs as createDialog, with DialogExtras added at the end.
     */
    Dialog createDialogWithStyle(Context context, String url, boolean openNewTask, DownloadModel task,
                                DownloadInfo info, DownloadSettings settings, DownloadCallback listener,
                                int actionType, DialogExtras extras);

    boolean isTaskRunning(long downloadId);

    boolean retryDownload(Context context, long downloadId, String url, DownloadCallback listener, int taskType);

    boolean isTaskInState(long downloadId, int status);

    boolean openFile(Context context, Uri fileUri, DownloadModel task, DownloadInfo info, DownloadSettings settings);

    boolean openFileWithStyle(Context context, Uri fileUri, DownloadModel task, DownloadInfo info,
                             DownloadSettings settings, DialogExtras extras);
}
