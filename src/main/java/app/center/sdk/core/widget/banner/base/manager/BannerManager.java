package app.center.sdk.core.widget.banner.base.manager;

import android.content.Context;
import android.util.AttributeSet;

/** Holds the BannerOptions of a BannerViewPager. */
public class BannerManager {
    private final BannerOptions bannerOptions = new BannerOptions();

    /** The banner is set up from code; XML attributes are not read. */
    public void initAttrs(Context context, AttributeSet attrs) {
    }

    public BannerOptions getBannerOptions() {
        return bannerOptions;
    }
}
