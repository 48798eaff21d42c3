package app.rom;

import app.permission.RomUtils;

/** ROM check of AutoStartHelper, handed on to {@link RomUtils}. */
public final class RomDetector {
    private RomDetector() {
    }

    public static boolean isEnabled() {
        return RomUtils.isSpecialRom();
    }
}
