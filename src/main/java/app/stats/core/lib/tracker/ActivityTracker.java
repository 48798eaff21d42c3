package app.stats.core.lib.tracker;

import app.core.AppLogger;

/** Another name of the {@link AppLogger} object (SplashActivity turns its logging off through it). */
public final class ActivityTracker {
    public static final AppLogger instance = AppLogger.INSTANCE;

    private ActivityTracker() {
    }
}
