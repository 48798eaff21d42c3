package voicekit.lib.core.base.adjust;

/** Defaults of the adjust screen. */
public final class AdjustDefaults {
    /** Volume level the screen starts with: 1..3, an index into {@code VolumeUtils.VOLUME_LEVELS} (2 = 0.6). */
    public static final int DEFAULT_VOLUME_INDEX = 2;

    private AdjustDefaults() {
    }

    public static int getDefaultIndex() {
        return DEFAULT_VOLUME_INDEX;
    }
}
