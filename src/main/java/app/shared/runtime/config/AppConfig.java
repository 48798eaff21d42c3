package app.shared.runtime.config;

import android.app.Application;

/** Holds the application that AppInitializer.init sets, and hands it to the other AppConfig names. */
public final class AppConfig {
    public static Application application;

    private AppConfig() {
    }

    public static void setApplication(Application value) {
        application = value;
        app.AppConfig.appContext = value;
        app.AppConfig.context = value;
        app.core.base.common.AppConfig.appContext = value;
    }
}
