package app.widget.base.common;

import app.device.util2.RomUtils;

/** ROM checks of ToastUtil, handed on to {@link RomUtils}. */
public final class RomDetector {
    private RomDetector() {
    }

    public static boolean isRestrictedRom() {
        return RomUtils.isRom1();
    }

    public static boolean isLegacyRom() {
        return RomUtils.isRom2();
    }

    public static boolean isCustomRom() {
        return RomUtils.isRom4();
    }
}
