/*
 * Empty class with no fields or methods; it only provides a type name.
 */
package app.sdk.download.api.core.model;

public class DownloadItem {
}
