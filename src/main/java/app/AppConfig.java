package app;

import android.content.Context;

/** The app context for the network and user code; set by app.shared.runtime.config.AppConfig.setApplication. */
public class AppConfig {
    public static Context appContext;
    public static Context context;
}
