/*
 * Gives BaseDownloadListener subclasses empty versions of four download callbacks, so a subclass
 * overrides only those it needs.
 */
package app.ads.util;

import app.download.core.BaseDownloadListener;
import app.download.core.DownloadTask;

/**
 * Base listener whose callbacks do nothing by default.
 */
public abstract class InteractionListener extends BaseDownloadListener {
    @Override
    public void onProgress(DownloadTask task, int currentOffset, int currentLength) {}

    @Override
    public void onUpdate(DownloadTask task, int id, int offset) {}

    @Override
    public void onStart(DownloadTask task, int id, int suggestedNameId) {}

    /**
     * Completion is ignored unless a subclass overrides this.
     */
    @Override
    public void onComplete(DownloadTask task) {}
}
