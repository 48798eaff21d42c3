package app.common.base.lib.util;

import app.ads.util.InteractionListener;

/**
 * Download listener for callers that override only onSuccess/onFailure: the other callbacks of
 * app.download.core.BaseDownloadListener do nothing (they come from InteractionListener).
 */
public abstract class DownloadListener extends InteractionListener {
}
