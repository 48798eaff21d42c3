/*
 * Gives static entry points for building download tasks, each handing its arguments unchanged to
 * the matching DownloadManager method and returning its Task. The only added step is in
 * createTaskForContext, which fetches the context from DownloadEnv itself. Callers pick an
 * overload by what they hold: a Uri, a url, a name, a listener with a key, or request data.
 */
package downloader.util;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.download.internal.config.DownloadEnv;
import sdk.ad.download.core.config.DownloadApi.Listener;
import sdk.ad.download.core.config.DownloadApi.Task;
import app.request.info.RequestInfo;
import sdk.ad.download.request.model.info.RequestParams;

public class DownloadHelper {

    public static Task createTaskFromUri(Context context, Uri uri) {
        return DownloadManager.createTaskFromUri(context, uri);
    }
    public static Task createTask(Context context, String url) {
        return DownloadManager.createTask(context, url);
    }

    public static Task createTaskByName(Context context, String name) {
        return DownloadManager.createTaskByName(context, name);
    }

    public static Task createTaskWithListener(Context context, Listener downloadStatusChangeListener, String taskKey) {
        return DownloadManager.createTaskWithListener(context, downloadStatusChangeListener, taskKey);
    }

    public static Task createTaskWithRequest(Context context, String taskKey, RequestInfo requestInfo) {
        return DownloadManager.createTaskWithRequest(context, taskKey, requestInfo);
    }

    /**
     * For callers without a Context; the url then follows the same path as createTask.
     */
    public static Task createTaskForContext(String url) {
        Context context = DownloadEnv.getContext();
        return createTask(context, url);
    }

    public static Task createTaskWithUrlListener(String url, @NonNull RequestInfo requestInfo) {
        return DownloadManager.createTaskWithUrlListener(url, requestInfo);
    }

    /**
     * Overload taking RequestParams and a tag, unlike the one above that takes a Context and
     * RequestInfo.
     */
    public static Task createTaskWithRequest(@NonNull RequestParams requestParams, String taskKey, String tag) {
        return DownloadManager.createTaskWithRequest(requestParams, taskKey, tag);
    }

    public static boolean isDownloaded(Context context, String url) {
        return DownloadManager.isDownloaded(context, url);
    }

}
