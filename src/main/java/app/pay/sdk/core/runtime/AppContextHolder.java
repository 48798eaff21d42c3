package app.pay.sdk.core.runtime;

import android.content.Context;

import app.device.util.AppUtils;
import app.startup.AppInitializer;

/** The app context held by {@link AppInitializer}, and the device id sent with requests. */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppInitializer.getInstance().getContext();
    }

    /** The device id (as app.core.DeviceInfo.downloadParams gives for request headers). */
    public String downloadParams() {
        return AppUtils.getDeviceId(getContext());
    }
}
