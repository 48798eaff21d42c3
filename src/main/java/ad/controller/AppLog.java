/*
 * Debug logger gated by the enabled flag, which the static block sets only when a certain file
 * exists under external storage. Each message goes through buildMessage, which walks the caller
 * stack for a LocalLogTag on a method or class, then prefixes a timestamp and that tag.
 */
package ad.controller;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import ddw.paz.log.LocalLogTag;

import java.io.File;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;

public class AppLog {
    public static String TAG = DownloadManager.decode("");
    public static boolean enabled = false;

    static {
        try {
            // Any exception during the check, such as no storage access, leaves logging off.
            enabled = new File(Environment.getExternalStorageDirectory(), DownloadManager.decode("")).exists();
        } catch (Exception e) {
        }
    }

    /**
     * Always returns false, independent of the enabled field.
     */
    public static boolean isEnabled() {
        return false;
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, buildMessage(msg));
        }
    }

    public static void warn(String msg) {
        if (enabled) {
            Log.w(TAG, buildMessage(msg));
        }
    }

    /**
     * Formatting runs only when enabled, so a bad format string throws only then.
     */
    public static void warnFormat(String msg, Object... args) {
        if (enabled) {
            Log.w(TAG, buildMessage(String.format(msg, args)));
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i(TAG, buildMessage(msg));
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, buildMessage(msg));
        }
    }

    public static String buildMessage(Object msg) {
        String tag = null;
        try {
            // Frames start at buildMessage, then the log method, then its caller; at most 64
            // frames are inspected.
            StackTraceElement[] stackTraces = new Throwable().getStackTrace();
            int count = 0;
            for (StackTraceElement traceElement : stackTraces) {
                if (count >= 64) {
                    break;
                }
                count++;
                // A frame whose class cannot be loaded ends the whole search, not just that frame,
                // and the fallback tag is used.
                Class clazz = Class.forName(traceElement.getClassName());
                try {
                    // With no parameter types this finds only a no-argument method of that name;
                    // any other method throws NoSuchMethodException and falls through to the class
                    // check.
                    Annotation[] annos = clazz.getDeclaredMethod(traceElement.getMethodName())
                            .getDeclaredAnnotations();

                    for (Annotation ann : annos) {
                        if (ann instanceof LocalLogTag) {
                            tag = ((LocalLogTag) ann).value();
                            break;
                        }
                    }

                    if (tag != null) {
                        break;
                    }
                } catch (NoSuchMethodException e) {
                }

                // The class-level tag is used only when the method has none, and the search stops
                // at the first frame with either.
                if (clazz.isAnnotationPresent(LocalLogTag.class)) {
                    tag = ((LocalLogTag) clazz.getAnnotation(LocalLogTag.class)).value();
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
        }

        if (tag == null) {
            tag = DownloadManager.decode("");
        }

        long now = System.currentTimeMillis();
        // A new formatter is built on every call.
        SimpleDateFormat sdf = new SimpleDateFormat(DownloadManager.decode(""));
        String time = sdf.format(now);

        // The layout without a tag is chosen only when the found or fallback tag is empty.
        if (tag == null || TextUtils.isEmpty(tag)) {
            return DownloadManager.decode("") + time + DownloadManager.decode("") + msg;
        } else {
            return DownloadManager.decode("") + time + DownloadManager.decode("") + tag + DownloadManager.decode("") + msg;
        }
    }
}
