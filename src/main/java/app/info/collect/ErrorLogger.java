/*
 * Sends caught errors and tagged messages to the debug log, with the stack trace as text for
 * throwables.
 */
package app.info.collect;

import android.util.Log;

import app.device.util.DebugLog;

/** Logs caught errors to the debug log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /**
     * A null error is skipped and nothing is logged.
     */
    public static void log(Throwable error) {
        if (error != null) {
            DebugLog.logError(Log.getStackTraceString(error));
        }
    }

    public static void log(String tag, String message) {
        DebugLog.error(tag, message);
    }

    public static void logException(Throwable error) {
        log(error);
    }
}
