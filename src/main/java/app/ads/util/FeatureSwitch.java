/*
 * Forwards three checks unchanged to FlagUtils, so these names give exactly the same answers.
 */
package app.ads.util;

/** Other names of {@link FlagUtils} checks. */
public final class FeatureSwitch {
    private FeatureSwitch() {
    }

    public static boolean isEnabled() {
        return FlagUtils.isEnabled();
    }

    public static boolean isRestricted() {
        return FlagUtils.isRestricted();
    }

    public static boolean isSupported() {
        return FlagUtils.isSupported();
    }
}
