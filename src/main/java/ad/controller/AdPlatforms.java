package ad.controller;

/** Names of the ad forms per network, as reported with each splash ad event. */
public final class AdPlatforms {
    private AdPlatforms() {
    }

    public static final class TENCENT {
        public static final String SPLASH = AdChannel.Tencent.name;

        private TENCENT() {
        }
    }

    public static final class KUAISHOU {
        public static final String SPLASH = AdChannel.Kuaishou.name;

        private KUAISHOU() {
        }
    }
}
