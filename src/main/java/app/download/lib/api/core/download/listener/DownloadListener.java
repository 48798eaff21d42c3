/*
 * Single-method listener handed a nullable b object and a message string.
 */
package app.download.lib.api.core.download.listener;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.downloader.h.b;

public interface DownloadListener {
    void onMessage(@Nullable b info, String message);
}
