/*
 * Lazily creates one shared holder whose public config, null until something assigns it, supplies
 * the per-file settings that DownloadManager looks up.
 */
package app.download.manager;

import app.download.core.info.model.extra.AdReport;

public class DownloadConfigHolder {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built holder
     * to other threads.
     */
    public static volatile DownloadConfigHolder instance;

    public static DownloadConfigHolder getInstance() {
        if (instance == null) {
            synchronized (DownloadConfigHolder.class) {
                if (instance == null) {
                    instance = new DownloadConfigHolder();
                }
            }
        }
        return instance;
    }

    public AdReport config = null;

    public AdReport getConfig() {
        return config;
    }
}
