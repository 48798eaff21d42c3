/*
 * Formats a duration in seconds as minutes and seconds within the current hour, adding decoded
 * strings around the numbers.
 */
package app.ads.util;

import app.reflect.StringResources.StringDecoder;

public class TimeFormatter {

    public static String formatDuration(long timeInSeconds) {

        long tempMins;
        int minutes, seconds;

        // seconds left over within the current hour
        tempMins  = timeInSeconds - (int)(timeInSeconds / 3600)*3600;
        // Example: 3725 leaves 125 once whole hours are removed, giving 2 minutes and 5 seconds.
        minutes = (int) (tempMins / 60);
        seconds = (int)(tempMins - minutes * 60);

        StringBuilder aFormattedTime = new StringBuilder();

        // Whole hours are dropped, so 3600 formats like 0.
        if (minutes < 10) {
            aFormattedTime.append(StringDecoder.decode("")).append(minutes).append(StringDecoder.decode(""));
        } else {
            aFormattedTime.append(minutes).append(StringDecoder.decode(""));
        }

        if (seconds<10) {
            // Seconds below ten get the decoded string prepended, matching the minutes branch.
            aFormattedTime.append(StringDecoder.decode("")).append(seconds);
        } else {
            aFormattedTime.append(seconds);
        }

        return aFormattedTime.toString();
    }
}
