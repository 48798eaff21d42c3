package ad.controller;

import org.jetbrains.annotations.NotNull;

/**
 * An ad source (network and ad form). Its name is the dsp_name that the ad config's sequence_flow gives for
 * the source; the other fields hold the same name under the names the loaders and reports use.
 */
public final class AdChannel {
    // SDK entries (initializer reports)
    public static final AdChannel Common = new AdChannel("common");
    public static final AdChannel Toutiao = new AdChannel("toutiao");
    public static final AdChannel Kuaishou = new AdChannel("kuaishou");
    public static final AdChannel Tencent = new AdChannel("tencent");
    // splash sources
    public static final AdChannel Splash = new AdChannel("csj");
    public static final AdChannel CSJ = Splash;
    // interstitial / full-screen sources
    public static final AdChannel KsFullScreen = new AdChannel("ks_full_screen");
    public static final AdChannel TtFullScreen = new AdChannel("tt_full_screen");
    public static final AdChannel KsInterstitial = new AdChannel("ks_interstitial");
    public static final AdChannel TOUTIAO = new AdChannel("toutiao");
    public static final AdChannel KUAISHOU = new AdChannel("kuaishou");
    public static final AdChannel TENCENT = new AdChannel("tencent");
    // reward video sources
    public static final AdChannel PANGLE = new AdChannel("pangle");
    public static final AdChannel FULL_SCREEN_VIDEO = new AdChannel("full_screen_video");
    public static final AdChannel FULL_SCREEN_AD = new AdChannel("full_screen_ad");
    public static final AdChannel GDT = new AdChannel("gdt");
    public static final AdChannel GDT_REWARD_VIDEO = GDT;
    public static final AdChannel REWARD_LOADER = new AdChannel("reward_loader");
    // no source / own fallback
    public static final AdChannel NONE = new AdChannel("none");
    public static final AdChannel DEFAULT = new AdChannel("default");
    public static final AdChannel FALLBACK = new AdChannel("fallback");
    /** The source of ads handed on by AdEventForwarder. */
    public static final AdChannel channel = DEFAULT;

    @NotNull
    public final String name;
    public final String value;
    public final String type;
    public final String code;
    public final String id;
    public final String key;
    public final String version;
    public final String adType;
    public final String ENTRY;

    private AdChannel(@NotNull String name) {
        this.name = name;
        this.value = name;
        this.type = name;
        this.code = name;
        this.id = name;
        this.key = name;
        this.version = name;
        this.adType = name;
        this.ENTRY = name;
    }

    @NotNull
    @Override
    public String toString() {
        return name;
    }
}
