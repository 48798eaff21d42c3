/*
 * Formats the current time as text, either with a new SimpleDateFormat built on each call or with
 * a per-thread instance held in a ThreadLocal.
 */
package app.ads.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import app.util.strings.StringDecoder;

public class SessionInfo {

    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat(StringDecoder.decode(""));
    public static final ThreadLocal<SimpleDateFormat> THREAD_LOCAL_FORMAT;

    static {
        new SimpleDateFormat(StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""));
        // SimpleDateFormat is not thread-safe, so each thread gets its own copy instead of sharing
        // DATE_FORMAT.
        THREAD_LOCAL_FORMAT =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat(StringDecoder.decode(""));
                }
            };
    }

    /**
     * Format the current time with a newly created formatter.
     */
    public static String formatNow() {
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        // A fresh formatter on each call avoids any sharing, at the cost of building one every
        // time.
        return new SimpleDateFormat(StringDecoder.decode("")).format(date);
    }

    /**
     * Format the current time with the per-thread formatter.
     */
    public static String formatSafe() {
        Date now = new Date();
        // initialValue runs on a thread's first get, and later calls on that same thread reuse
        // that formatter.
        return THREAD_LOCAL_FORMAT.get().format(now);
    }
}
