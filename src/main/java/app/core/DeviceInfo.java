package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;

import app.ads.util.ClickTracker;
import app.device.util.AppUtils;

/**
 * Device facts for the request headers and the payment/report code. Network state, device id and
 * install time are the ones of {@link AppUtils} and {@link ClickTracker}.
 */
public class DeviceInfo {

    public static final DeviceInfo instance = new DeviceInfo();

    /** Whether the network is available (the http client reads from its cache when not). */
    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkAvailable();
    }

    /** The device id sent in the request headers. */
    public static String downloadParams(Context context) {
        return AppUtils.getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        return AppUtils.getDeviceId(context);
    }

    public static long getInstallTime(Context context) {
        return ClickTracker.getInstallTime();
    }

    /** The hardware serial number, "" when the app may not read it. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerial(Context context) {
        try {
            String serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
            return serial == null || Build.UNKNOWN.equals(serial) ? "" : serial;
        } catch (Exception e) {
            return "";
        }
    }

    /** The MAC address of the wlan0 interface as xx:xx:..., "" when unknown. */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The phone's brand, shown in the rating prompt. */
    public String getDeviceDesc(Context context) {
        return Build.BRAND;
    }
}
