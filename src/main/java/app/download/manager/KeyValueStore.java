package app.download.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.download.control.DownloadDialogFactory;
import app.download.core.info.model.extra.DialogExtras;
import app.download.info.DownloadInfo;
import app.download.info.DownloadSettings;
import app.download.lib.api.core.download.DownloadCallback;
import app.download.lib.api.core.download.DownloadModel;

/**
 * DownloadManager's dialog factory: starts the download with no dialog of its own, tracks no
 * download ids, and opens files with the system viewer.
 */
public class KeyValueStore implements DownloadDialogFactory {
    private static final KeyValueStore INSTANCE = new KeyValueStore();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    @Override
    public Dialog createDialog(Context context, String url, boolean openNewTask, DownloadModel task, DownloadInfo info,
                               DownloadSettings settings, DownloadCallback listener, int actionType) {
        return createDialogWithStyle(context, url, openNewTask, task, info, settings, listener, actionType, null);
    }

    @Override
    public Dialog createDialogWithStyle(Context context, String url, boolean openNewTask, DownloadModel task,
                                        DownloadInfo info, DownloadSettings settings, DownloadCallback listener,
                                        int actionType, DialogExtras extras) {
        PreferenceUtil.getInstance().enqueueTaskWithListener(url, 0, actionType, info, settings, extras);
        return null;
    }

    @Override
    public boolean isTaskRunning(long downloadId) {
        return false;
    }

    @Override
    public boolean retryDownload(Context context, long downloadId, String url, DownloadCallback listener, int taskType) {
        return PreferenceUtil.getInstance().enqueueTaskWithCallback(url, downloadId, taskType, null, null);
    }

    @Override
    public boolean isTaskInState(long downloadId, int status) {
        return false;
    }

    @Override
    public boolean openFile(Context context, Uri fileUri, DownloadModel task, DownloadInfo info, DownloadSettings settings) {
        return openFileWithStyle(context, fileUri, task, info, settings, null);
    }

    @Override
    public boolean openFileWithStyle(Context context, Uri fileUri, DownloadModel task, DownloadInfo info,
                                     DownloadSettings settings, DialogExtras extras) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, fileUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
