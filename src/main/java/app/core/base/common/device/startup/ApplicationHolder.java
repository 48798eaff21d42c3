package app.core.base.common.device.startup;

/** Another name of {@link app.startup.ApplicationHolder} (the app singleton, app.startup.AppInitializer). */
public class ApplicationHolder extends app.startup.ApplicationHolder {
}
