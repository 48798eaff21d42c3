package app.device.util;

import android.os.Build;

/** The device's Android API level. */
public final class SdkInfo {
    private SdkInfo() {
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
