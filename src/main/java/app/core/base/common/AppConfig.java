package app.core.base.common;

import android.content.Context;

/** The app context for the COS client (CosManager); set with app.shared.runtime.config.AppConfig.setApplication. */
public class AppConfig {
    public static Context appContext;
}
