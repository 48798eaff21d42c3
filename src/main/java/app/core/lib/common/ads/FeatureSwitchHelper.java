package app.core.lib.common.ads;

import app.ads.util.ClickTracker;

/** Another name of ClickTracker.setEnabled: marks a key as used. */
public final class FeatureSwitchHelper {
    public static void touch(String key) {
        ClickTracker.setEnabled(key);
    }
}
