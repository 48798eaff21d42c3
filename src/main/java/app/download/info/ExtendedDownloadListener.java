/*
 * Adds no methods, so implementing it means implementing only the DownloadListener callbacks.
 */
package app.download.info;

public interface ExtendedDownloadListener extends DownloadListener {
}
