/*
 * Holds the application, the start-up InitConfig and a flag listener in static fields. config
 * starts as a default build, so getConfig never returns null, while getContext returns null until
 * init runs. init keeps the previous config when it gets null.
 */
package app.center.config;

import android.app.Application;
import android.content.Context;

import com.galbenex.bean.InitConfig;

import app.callback.FlagCallback;
import app.callback.FlagListener;

/** Holds the start-up config that AppInitializer builds, and the app context it came with. */
public final class ConfigManager {
    private static Application application;
    private static InitConfig config = new InitConfig.Builder().build();
    private static FlagListener flagListener;
    private static boolean flag = true;

    private ConfigManager() {
    }

    public static void init(Application app, InitConfig initConfig, FlagCallback callback) {
        application = app;
        if (initConfig != null) {
            config = initConfig;
        }
        if (callback != null) {
            // The flag is assigned only at its declaration, so both receivers get true. The
            // callback is told before the stored listener.
            callback.onResult(flag);
        }
        if (flagListener != null) {
            flagListener.onResult(flag);
        }
    }

    /**
     * A listener set after init hears nothing until init is called again.
     */
    public static void setFlagListener(FlagListener listener) {
        flagListener = listener;
    }

    public static InitConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        return application;
    }
}
