/*
 * Single-method sink for reporting a throwable together with a string tag.
 */
package app.sdk.download.api.core.log;

public interface DownloadLogger {
    void logError(Throwable err, String tag);
}
