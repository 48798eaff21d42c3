/*
 * A serializable config record with a name, a day of month, a pixel size and an hour and minute,
 * all public and mutable.
 */
package ad.controller;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigBean implements Serializable {
    @Nullable
    public String configName;
    public int dayOfMonth;
    public int widthPx;
    public int heightPx;
    public int hourOfDay;
    public int minuteOfHour;

    @Override
    @NotNull
    public String toString() {
        // If configName is null, concatenation renders it as "null" instead of throwing.
        return DownloadManager.decode("") + this.configName + "" + DownloadManager.decode("") + this.dayOfMonth + DownloadManager.decode("") + this.widthPx + DownloadManager.decode("") + this.heightPx + DownloadManager.decode("") + this.hourOfDay + DownloadManager.decode("") + this.minuteOfHour + "";
    }

}
