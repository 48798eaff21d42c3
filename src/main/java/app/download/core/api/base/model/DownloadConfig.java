/*
 * Builder.build returns a new DownloadConfig, which holds no fields.
 */
package app.download.core.api.base.model;

public class DownloadConfig {

    public static class Builder {
        public DownloadConfig build() {
            return new DownloadConfig();
        }
    }
}
