package app.logging;

/** The app's activity tracker (app.device.util.ActivityTracker) under the name the payment code imports. */
public class ActivityTracker {
    public static app.device.util.ActivityTracker getInstance() {
        return app.device.util.ActivityTracker.getInstance();
    }
}
