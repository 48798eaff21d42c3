/*
 * Empty interface with no methods; it only provides a type name.
 */
package app.sdk.download.api.core.model;

public interface DownloadStatusListener {
}
