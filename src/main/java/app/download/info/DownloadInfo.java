/*
 * Describes one download: its source URL, request headers such as cookie, referer and user agent,
 * the save path and title, and setters for reporting status and error messages back.
 */
package app.download.info;

import org.json.JSONObject;

public interface DownloadInfo {
    String getDescription();
    String getCookie();
    String getSavePath();
    void setStatus(int status);
    void setErrorMessage(String message);

    JSONObject getSettingsJson();

    String getUrl();
    String getFileName();
    String getTitle();
    String getMimeType();
    JSONObject getExtraJson();
    int getRetryCount();

    boolean isCompleted();
    Object getExtra();
    String getReferer();
    String getUserAgent();
    boolean isChunked();


}
