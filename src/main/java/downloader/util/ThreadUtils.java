/*
 * True only when called on the thread that owns the main looper.
 */
package downloader.util;

import android.os.Looper;

/**
 * Thread checks for ChainedTask.
 */
public class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
