/*
 * An empty class: it declares no fields or methods.
 */
package app.download.core.manager.config;

public class DownloadConfigProvider {
}
