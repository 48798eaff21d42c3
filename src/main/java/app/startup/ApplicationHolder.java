package app.startup;

/**
 * Another name of {@link app.startup.AppInitializer}: callers reach the one app singleton as
 * {@code ApplicationHolder.getInstance()} or {@code ApplicationHolder.AppInitializer.getInstance()}.
 */
public class ApplicationHolder {
    protected ApplicationHolder() {
    }

    public static app.startup.AppInitializer getInstance() {
        return app.startup.AppInitializer.getInstance();
    }

    public static final class AppInitializer {
        private AppInitializer() {
        }

        public static app.startup.AppInitializer getInstance() {
            return app.startup.AppInitializer.getInstance();
        }
    }
}
