/*
 * Declares only read accessors for a request: identity strings, header and body JSON, timing,
 * status and error codes, and linked download objects.
 */
package app.request.info;

import java.util.List;

import org.json.JSONObject;

import app.download.info.DownloadInfo;
import app.download.info.DownloadSettings;
import app.sdk.core.download.base.info.DownloadTask;

public interface RequestInfo {
    String getDevice();

    boolean isEnabled();

    String getHost();

    JSONObject getUserInfo();

    String getRequestId();

    /**
     * Typed as DownloadInfo, which RequestParams implements, while getListenerConfig returns
     * DownloadSettings, which RequestOptions2 implements.
     */
    DownloadInfo getSettings();

    Object getTag();

    int getRetryCount();

    JSONObject getBody();

    long getTimestamp();

    int getStatusCode();

    List<String> getKeys();

    JSONObject getHeaders();

    long getExpireTime();

    int getErrorCode();

    DownloadTask getRequestOptions();

    String getToken();

    String getPlatform();

    String getLanguage();

    boolean isDebug();

    DownloadSettings getListenerConfig();

    boolean isCompleted();

    JSONObject getExtras();
}
