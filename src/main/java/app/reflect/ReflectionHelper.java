package app.reflect;

/**
 * Called by MainApplication.onCreate. No file names the flag field it unlocks, so there is nothing for it to change.
 */
public final class ReflectionHelper {
    public static void unlockFlagField() {
    }
}
