/*
 * Forwards each call unchanged to the DebugLog method of the same name, so output and filtering
 * are whatever DebugLog does.
 */
package app.device.util;

/** Other names of {@link DebugLog} members. */
public final class FeatureSwitch {
    private FeatureSwitch() {
    }

    public static void infoSecondary(String message) {
        DebugLog.infoSecondary(message);
    }

    public static void logDebug(String message) {
        DebugLog.logDebug(message);
    }

    public static void error(String tag, String message) {
        DebugLog.error(tag, message);
    }
}
