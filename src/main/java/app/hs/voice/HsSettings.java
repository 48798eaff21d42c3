package app.hs.voice;

/**
 * Addresses of the cloud voice-change service. The service itself is not part of the app: both URLs are
 * settings, empty until set, and while empty every request fails with an error.
 */
public final class HsSettings {
    /** POST {accessKey, secretKey} → {"token": ..., "expireTime": ...}. */
    public static volatile String tokenUrl = "";
    /** POST {appKey, token, speaker, format, audio(base64)} → {"code": 0, "message": ..., "audio": base64}. */
    public static volatile String voiceChangeUrl = "";

    private HsSettings() {
    }

    public static void setTokenUrl(String url) {
        tokenUrl = url == null ? "" : url;
    }

    public static void setVoiceChangeUrl(String url) {
        voiceChangeUrl = url == null ? "" : url;
    }
}
