package app.center.config;

import android.app.Application;
import android.content.Context;

import com.galbenex.bean.InitConfig;

import app.callback.FlagCallback;
import app.callback.FlagListener;

/** Holds the app-wide InitConfig and context set by AppInitializer.initSdkConfig. */
public class ConfigManager {
    private static Context context;
    private static InitConfig config = new InitConfig();
    private static FlagCallback flagCallback;
    private static FlagListener flagListener;

    public static void init(Application application, InitConfig initConfig, FlagCallback callback) {
        context = application.getApplicationContext();
        if (initConfig != null) {
            config = initConfig;
        }
        flagCallback = callback;
    }

    public static InitConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        return context;
    }

    public static void setFlagListener(FlagListener listener) {
        flagListener = listener;
    }
}
