package app.voice.lib.core.framework.util;

/** Another name of {@link app.device.util.ActivityTracker}: the same tracked activities. */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static app.device.util.ActivityTracker getInstance() {
        return app.device.util.ActivityTracker.getInstance();
    }
}
