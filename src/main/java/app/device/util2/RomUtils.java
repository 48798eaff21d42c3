/*
 * Identifies the device rom once and caches it in romName. The first matchesRom call probes five
 * system properties in a fixed order through readSystemProperty, then falls back to Build.DISPLAY
 * and finally to the upper-cased manufacturer. Later calls only compare against the cached name.
 * lastProp keeps the value that decided the result, and each isRom method compares with one id.
 */
package app.device.util2;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.center.text.TextHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Detects the current rom from system properties, the build display string
 * or the manufacturer.
 */
public class RomUtils {
    public static final String ROM_ID_1 = TextHelper.getText("");
    public static final String ROM_ID_2 = TextHelper.getText("");
    public static final String ROM_ID_DISPLAY = TextHelper.getText("");
    public static final String ROM_ID_3 = TextHelper.getText("");
    public static final String ROM_ID_4 = TextHelper.getText("");
    public static final String ROM_ID_5 = TextHelper.getText("");

    static {
        TextHelper.getText("");
    }

    public static final String PROP_KEY_1 = TextHelper.getText("");
    public static final String PROP_KEY_2 = TextHelper.getText("");
    public static final String PROP_KEY_3 = TextHelper.getText("");
    public static final String PROP_KEY_4 = TextHelper.getText("");
    public static final String PROP_KEY_5 = TextHelper.getText("");

    public static String romName;
    public static String lastProp;

    public static final String LOG_TAG = RomUtils.class.getName();

    public static boolean isRom2() {
        return matchesRom(ROM_ID_2);
    }

    /**
     * Compares against ROM_ID_3, the id chosen when PROP_KEY_3 yields a value.
     */
    public static boolean isRom4() {
        return matchesRom(ROM_ID_3);
    }

    public static boolean isRom1() {
        return matchesRom(ROM_ID_1);
    }

    public static boolean isRom5() {
        return matchesRom(ROM_ID_5);
    }

    public static boolean matchesRom(String romId) {
        // Once romName is set, detection never runs again, so the result holds for the rest of the
        // process.
        if (romName != null) {
            return romName.equals(romId);
        } else {
            // Properties are checked in the order 1, 2, 3, 5, 4. The first non-empty value wins
            // and is kept in lastProp, so a device reporting both keys 3 and 5 is recorded as
            // ROM_ID_3.
            if (!TextUtils.isEmpty(lastProp = RomUtils.readSystemProperty(PROP_KEY_1))) {
                romName = ROM_ID_1;
            } else if (!TextUtils.isEmpty(lastProp = RomUtils.readSystemProperty(PROP_KEY_2))) {
                romName = ROM_ID_2;
            } else if (!TextUtils.isEmpty(lastProp = RomUtils.readSystemProperty(PROP_KEY_3))) {
                romName = ROM_ID_3;
            } else if (!TextUtils.isEmpty(lastProp = RomUtils.readSystemProperty(PROP_KEY_5))) {
                romName = ROM_ID_5;
            } else if (!TextUtils.isEmpty(lastProp = RomUtils.readSystemProperty(PROP_KEY_4))) {
                romName = ROM_ID_4;
            } else {
                // Build.DISPLAY is upper-cased before the containment test, so ROM_ID_DISPLAY can
                // only match if it is itself upper case.
                if ((lastProp = Build.DISPLAY).toUpperCase().contains(ROM_ID_DISPLAY))
                    romName = ROM_ID_DISPLAY;
                else {
                    lastProp = TextHelper.getText("");
                    // With no marker found, the manufacturer name itself becomes romName, so a
                    // caller can match any manufacturer by passing its upper-case name.
                    romName = Build.MANUFACTURER.toUpperCase();
                }
            }

            return romName.equals(romId);
        }
    }

    public static String readSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs an external command made of a prefix plus the property name and reads only the
            // first line of its output.
            Process p = Runtime.getRuntime().exec(TextHelper.getText("") + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // readLine returns null when the command prints nothing, which callers treat like an
            // empty value through TextUtils.isEmpty.
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            // On IOException the failure is logged with the property name and null is returned, so
            // matchesRom moves on to the next key.
            Log.e(LOG_TAG, TextHelper.getText("") + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }


}
