/*
 * One shared instance, reached through logger(), keeps its listeners in a CopyOnWriteArrayList, so
 * addListener may run while log iterates on another thread; a log call sees the list as it stood
 * when its iteration began.
 */
package app.download.core.listener.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.core.listener.base.DownloadCallbacks.EventListener;

/**
 * Process-wide download log: log hands each message to every listener added so far.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static DownloadManager logger() {
        return INSTANCE;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void log(String message) {
        for (EventListener listener : listeners) {
            listener.onLog(message);
        }
    }
}
