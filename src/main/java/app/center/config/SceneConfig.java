package app.center.config;

import android.text.TextUtils;

import ad.controller.AdConfig;
import app.ads.config.AdConfigManager;

/** Scene switches sent by the server in the ad config's "extra" list (key to value); a missing key gives the default. */
public final class SceneConfig {
    static final String KEY_AUDIT_CHANNEL = "audit_channel";

    private SceneConfig() {
    }

    static String value(String key) {
        AdConfig config = AdConfigManager.getConfig();
        return config == null || TextUtils.isEmpty(key) ? null : config.findExtraValue(key);
    }

    static boolean isOn(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public static boolean isSceneEnabled(String scene, boolean defaultValue) {
        String value = value(scene);
        return value == null ? defaultValue : isOn(value);
    }

    /** True for a channel under app-store review. */
    public static boolean isAuditChannel() {
        return isOn(value(KEY_AUDIT_CHANNEL));
    }
}
