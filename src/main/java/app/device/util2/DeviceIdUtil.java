/*
 * getDeviceId asks AppUtils afresh on every call and stores any non-empty answer in
 * cachedDeviceId; getCachedDeviceId returns that stored id and falls back to a fresh read only
 * while none is stored. getAndroidId reads Settings.Secure.ANDROID_ID and gives "" on null or on
 * any exception.
 */
package app.device.util2;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import app.device.util.AppUtils;
import app.startup.AppInitializer;

/** Device identifiers of this device; the device id is read once and kept. */
public final class DeviceIdUtil {
    private static String cachedDeviceId;

    private DeviceIdUtil() {
    }

    public static String getDeviceId() {
        String deviceId = AppUtils.getDeviceId(AppInitializer.getInstance().getContext());
        if (!TextUtils.isEmpty(deviceId)) {
            // An empty id never overwrites a good one already cached.
            cachedDeviceId = deviceId;
        }
        return deviceId;
    }

    public static String getCachedDeviceId() {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            return getDeviceId();
        }
        return cachedDeviceId;
    }

    public static String getAndroidId() {
        Context context = AppInitializer.getInstance().getContext();
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId == null ? "" : androidId;
        } catch (Exception e) {
            return "";
        }
    }
}
