package app.common;

import android.content.Context;

import app.startup.AppInitializer;

/** The app context, as held by {@link AppInitializer}. */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return AppInitializer.getInstance().getContext();
    }
}
