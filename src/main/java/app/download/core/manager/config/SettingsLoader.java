package app.download.core.manager.config;

import org.json.JSONObject;

import app.download.internal.config.DownloadEnv;

/**
 * Loads the download settings once DownloadEnv has its context.
 */
public class SettingsLoader {
    private static final SettingsLoader INSTANCE = new SettingsLoader();
    public JSONObject settings;

    public static SettingsLoader getInstance() {
        return INSTANCE;
    }

    public void load() {
        settings = DownloadEnv.getSettingsJson();
    }
}
