/*
 * Reads device facts through Android system services; the getters that call Android catch
 * exceptions and return a fixed fallback.
 */
package app.ads.sdk.util.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/** Device facts sent with the ad config request. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * Returns Settings.Secure.ANDROID_ID, or an empty string when it is null or the lookup throws.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** No OAID provider is bundled: empty. */
    public static String getOaid(Context context) {
        return "";
    }

    /** First install time in milliseconds, 0 when unknown. */
    public static long getInstallTime(Context context) {
        // Reads firstInstallTime from this app's own PackageInfo; a missing package or any other
        // exception gives 0.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }

    /** The active network's type (ConnectivityManager.TYPE_*), -1 when offline or unknown. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        // A missing ConnectivityManager, no active network or an exception all give -1; otherwise
        // the deprecated NetworkInfo.getType value is returned.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info == null ? -1 : info.getType();
        } catch (Exception e) {
            return -1;
        }
    }
}
