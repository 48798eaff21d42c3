package app.download.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.download.core.info.model.extra.DialogExtras;
import app.download.core.info.model.extra.DownloadStatusCallback;
import app.download.core.info.model.task.listener.GlobalDownloadListener;
import app.download.info.DownloadInfo;
import app.download.info.DownloadListener;
import app.download.info.DownloadSettings;
import app.download.info.DownloadTask;

/**
 * Task manager behind DownloadManager: keeps each registered task and its listener under the
 * task's file name and runs the actions on that task.
 */
public class PreferenceUtil {
    private static final PreferenceUtil INSTANCE = new PreferenceUtil();
    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private final Map<String, DownloadListener> listeners = new HashMap<>();
    public GlobalDownloadListener globalListener;

    public static PreferenceUtil getInstance() {
        return INSTANCE;
    }

    public void registerListener(Context context, int taskId, DownloadListener listener, DownloadTask task) {
        tasks.put(task.getFileName(), task);
        listeners.put(task.getFileName(), listener);
    }

    /** Starts the task registered under this file name, or whose URLs hold it (the dialog factory hands on the URL). */
    public boolean enqueueTask(String filename, long logExtra, int type, DownloadInfo downloadInfo, DownloadSettings config,
                            DownloadStatusCallback callback, DialogExtras extras) {
        DownloadTask task = tasks.get(filename);
        for (DownloadTask registered : tasks.values()) {
            if (task == null && registered.getUrls() != null && registered.getUrls().contains(filename)) {
                task = registered;
            }
        }
        if (task == null) {
            return false;
        }
        DownloadListener listener = listeners.get(task.getFileName());
        if (listener != null) {
            listener.onDownloadStart(task, config);
        }
        task.start();
        return true;
    }

    public void enqueueTaskWithListener(String filename, long logExtra, int type, DownloadInfo downloadInfo,
                                        DownloadSettings config, DialogExtras extras) {
        enqueueTask(filename, logExtra, type, downloadInfo, config, null, extras);
    }

    public boolean enqueueTaskWithCallback(String filename, long logExtra, int type, DownloadInfo downloadInfo,
                                        DownloadSettings config) {
        return enqueueTask(filename, logExtra, type, downloadInfo, config, null, null);
    }

    public void pauseTask(String filename, int type) {
        DownloadTask task = tasks.get(filename);
        if (task != null) {
            task.pauseTask();
        }
    }

    /**
     * Disabling cancels the task and forgets it.
     */
    public void setTaskEnabled(String filename, boolean enabled) {
        if (enabled) {
            return;
        }
        listeners.remove(filename);
        DownloadTask task = tasks.remove(filename);
        if (task != null) {
            task.cancel();
        }
    }

    public void setConfig(GlobalDownloadListener listener) {
        globalListener = listener;
    }
}
