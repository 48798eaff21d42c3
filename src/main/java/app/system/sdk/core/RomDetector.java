/*
 * Reports the ROM name and version as non-null strings; the name is RomUtils.romName, falling back
 * to Build.MANUFACTURER when that is null or empty.
 */
package app.system.sdk.core;

import android.os.Build;
import android.text.TextUtils;

import app.device.util2.RomUtils;

/** Name and version of the phone's ROM, for the order and device reports. */
public class RomDetector {
    private static final RomDetector INSTANCE = new RomDetector();

    protected RomDetector() {
    }

    public static RomDetector getInstance() {
        return INSTANCE;
    }

    public String getName() {
        String name = RomUtils.romName;
        if (TextUtils.isEmpty(name)) {
            name = Build.MANUFACTURER;
        }
        // Gives an empty string instead of null when neither source has a value.
        return name == null ? "" : name;
    }

    public String getRomVersion() {
        String version = Build.DISPLAY;
        return version == null ? "" : version;
    }
}
