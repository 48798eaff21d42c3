package app.voice.core.lib.config;

import app.ads.util.SharedPrefsHelper;
import app.startup.AppInitializer;

/** Integer settings of the app kept in its shared preferences; 0 when a value was never stored. */
public class ConfigStore {

    public static int getInt(String key) {
        return SharedPrefsHelper.getInstance(AppInitializer.getInstance().getContext()).getInt(key, 0);
    }
}
