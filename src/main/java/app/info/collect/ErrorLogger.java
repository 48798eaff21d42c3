package app.info.collect;

import android.util.Log;

/** Logs SDK errors and messages to logcat. */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logException(Throwable e) {
        log(e);
    }
}
