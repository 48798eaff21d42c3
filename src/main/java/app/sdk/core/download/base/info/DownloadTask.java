package app.sdk.core.download.base.info;

/**
 * The download-controller type that app.request.info.RequestInfo hands out (getRequestOptions); no
 * caller uses any of its members.
 */
public interface DownloadTask {
}
