/*
 * Formats a duration value into two numeric segments, each padded with a prefix when below ten.
 */
package app.logging;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.center.text.TextHelper;

/**
 * 时长格式化工具类。
 *
 * <p>Duration formatting utility class.</p>
 */
public class TimeFormatter {

    static {
        new ThreadLocal<>();
        new ThreadLocal<>();
        new SimpleDateFormat(TextHelper.getText(""), Locale.CHINA);
    }

    /**
     * 去掉整 3600 的部分后，将余数按 60 拆成两段数字拼接；小于 10 的段前加前缀。
     */
    public static String formatDuration(final long totalMilliseconds) {
        // Whole multiples of 3600 are removed first; for example 3725 gives 3725 - 1 * 3600 = 125,
        // then seconds = 125 / 60 = 2 and millseconds = 125 - 120 = 5.
        long remainder = totalMilliseconds - (int) (totalMilliseconds / 3600L) * 3600;
        int seconds = (int) (remainder / 60L);
        int millseconds = (int) (remainder - seconds * 60);
        StringBuilder sb = new StringBuilder();
        // Values below 10 get the prefix text before them, and the separator text follows the
        // first segment in both branches.
        if (seconds < 10) {
            sb.append(TextHelper.getText(""));
            sb.append(seconds);
            sb.append(TextHelper.getText(""));
        } else {
            sb.append(seconds);
            sb.append(TextHelper.getText(""));
        }
        if (millseconds < 10) {
            sb.append(TextHelper.getText(""));
            sb.append(millseconds);
        } else {
            sb.append(millseconds);
        }
        return sb.toString();
    }
}
