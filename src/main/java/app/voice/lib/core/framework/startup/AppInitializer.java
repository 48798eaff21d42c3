/*
 * getInstance forwards to app.startup.AppInitializer.getInstance(), and the private constructor
 * keeps this class itself from being instantiated.
 */
package app.voice.lib.core.framework.startup;

/** Another name of {@link app.startup.AppInitializer}. */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static app.startup.AppInitializer getInstance() {
        return app.startup.AppInitializer.getInstance();
    }
}
