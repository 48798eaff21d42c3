package app.client.sdk.main;

/** Same fields as {@link app.AppConfig} (appContext is the one static field of app.AppConfig). */
public class AppConfig extends app.AppConfig {
}
