// Stand-in for the vendor OAID helper library: this vendor source is never supported.
package app.sdk.device.oaid.common;

import android.content.Context;

public class OaidUtil {

    public static void init(Context context) {
    }

    public static boolean isSupported() {
        return false;
    }

    public static String getDeviceId(Context context) {
        return null;
    }
}
