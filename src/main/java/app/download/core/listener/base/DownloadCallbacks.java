/*
 * Groups two callback interfaces: DownloadListener gets an event with an int type, EventListener
 * gets log text.
 */
package app.download.core.listener.base;

import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.u.d;

public class DownloadCallbacks {

    public interface DownloadListener {
        void onEvent(b downloadInfo, d baseException, int eventType);
    }

    public interface EventListener {
        void onLog(String message);
    }
}
