// Stand-in for the Alipay SDK's event log (app.pay.sdk = renamed Alipay SDK internals): writes to logcat.
package app.pay.sdk.core.log;

import android.content.Context;
import android.util.Log;

import app.pay.sdk.core.runtime.AdReport;

public class AdEventLogger {

    public static final String TAG = "AdEventLogger";

    public static void log(AdReport report, String category, String action, String message) {
        Log.d(TAG, category + " " + action + " " + message);
    }

    public static void log(AdReport report, String category, String action, Throwable error) {
        Log.w(TAG, category + " " + action, error);
    }

    public static class AppVersion {
        public static int getVersionCode(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
