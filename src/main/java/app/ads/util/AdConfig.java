package app.ads.util;

/** Build switches of the ad and payment set-up. */
public final class AdConfig {
    /** The release build talks to the live servers: test mode is off. */
    private static final boolean TEST_MODE = false;

    private AdConfig() {
    }

    public static boolean isTestMode() {
        return TEST_MODE;
    }
}
