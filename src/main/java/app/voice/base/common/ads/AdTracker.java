package app.voice.base.common.ads;

import app.ads.util.ClickTracker;

/** Marks a one-time prompt as shown (ClickTracker.setMarked). */
public class AdTracker {
    public static void markShown(String key) {
        ClickTracker.setMarked(key);
    }
}
