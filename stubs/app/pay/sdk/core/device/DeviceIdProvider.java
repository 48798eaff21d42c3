// Stand-in for the Alipay SDK's device id lookup (app.pay.sdk = renamed Alipay SDK internals): the ANDROID_ID.
package app.pay.sdk.core.device;

import android.content.Context;
import android.provider.Settings;

import app.pay.sdk.core.runtime.AdReport;

public class DeviceIdProvider {

    public static String getDeviceId(AdReport report, Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }
}
