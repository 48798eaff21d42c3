/*
 * Declares no methods, so it only marks the types that implement it.
 */
package app.download.core.api.base.config;

public interface DownloadConfiguration {
}
