package app.center.config;

/** Channel facts from the server's ad config (see SceneConfig). */
public final class ConfigFacade {
    static final String KEY_SCENE_TYPE = "scene_type";
    static final String KEY_CHANNEL_BLOCKED = "channel_blocked";

    private ConfigFacade() {
    }

    /** The scene type the server gives the channel; 0 when it gives none. */
    public static int getSceneType() {
        try {
            String value = SceneConfig.value(KEY_SCENE_TYPE);
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the channel's paid content is locked for non-VIP users; locked unless the server says otherwise. */
    public static boolean isChannelBlocked() {
        String value = SceneConfig.value(KEY_CHANNEL_BLOCKED);
        return value == null || SceneConfig.isOn(value);
    }
}
