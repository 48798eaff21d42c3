/*
 * Holds the one current playback listener, shared by every caller through INSTANCE.
 */
package app.ads.util;

/**
 * 保存当前的分享播放监听（AudioFocusManager.startWithListener）。换掉或清空时，旧监听收到 onStop。
 */
public class FocusListenerRegistry {

    public interface Listener {
        void onReady();

        void onStop();
    }

    public static final FocusListenerRegistry INSTANCE = new FocusListenerRegistry();

    public static FocusListenerRegistry getInstance() {
        return INSTANCE;
    }

    public Listener listener;

    public synchronized void setListener(Listener listener) {
        Listener old = this.listener;
        this.listener = listener;
        // Setting the same listener again sends no onStop, and neither does replacing null.
        // Clearing with null stops the old listener. onStop runs while the lock is still held.
        if (old != null && old != listener) {
            old.onStop();
        }
    }

    public synchronized Listener getListener() {
        return listener;
    }
}
