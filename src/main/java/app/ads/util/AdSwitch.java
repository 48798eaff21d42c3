package app.ads.util;

/** The ad-free switch: on while the app shows no ads (FlagUtils.isEnabled). */
public final class AdSwitch {
    private AdSwitch() {
    }

    public static boolean isOn() {
        return FlagUtils.isEnabled();
    }
}
