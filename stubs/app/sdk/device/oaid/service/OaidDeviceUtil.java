// Stand-in for the vendor OAID helper library: this vendor service is never supported.
package app.sdk.device.oaid.service;

import android.content.Context;

public class OaidDeviceUtil {

    public static boolean isSupported(Context context) {
        return false;
    }

    public static String getDeviceId(Context context) {
        return null;
    }
}
