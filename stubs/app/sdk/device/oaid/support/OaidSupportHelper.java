// Stand-in for the vendor OAID helper library: this vendor source is never supported.
package app.sdk.device.oaid.support;

import android.content.Context;

public class OaidSupportHelper {

    public static boolean isSupported() {
        return false;
    }

    public static String getDeviceId(Context context) {
        return null;
    }
}
