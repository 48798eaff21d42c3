package app.ads.util;

/** Ad switches under the name some callers use; they hand on to FlagUtils. */
public final class FeatureSwitch {
    private FeatureSwitch() {
    }

    /** True when ads are off (FlagUtils.isEnabled). */
    public static boolean isEnabled() {
        return FlagUtils.isEnabled();
    }

    public static boolean isSupported() {
        return FlagUtils.isSupported();
    }
}
