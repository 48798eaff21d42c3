package app.ads.util;

import app.startup.ApplicationHolder;

public class AdThrottle {

    // Last show time in milliseconds
    public static long lastShownTime = 0;

    /**
     * Try to show an ad with a specified interval between displays.
     *
     * @param placementId The ad placement ID.
     * @param seconds     The minimum number of seconds between ads.
     * @return True if an ad was requested; false otherwise.
     */
    public static boolean tryShow(String placementId, long seconds) {
        if (FlagUtils.isEnabled()) return false;
        if (BaseAdController.checkDefault()) return false;

        long now = System.currentTimeMillis();
        if (Math.abs(lastShownTime - now) < seconds * 1000) {
            return false;
        }

        lastShownTime = System.currentTimeMillis();
        showAd(placementId);
        return true;
    }

    /**
     * Loads an ad for the placement and shows it once it is loaded.
     *
     * @param placementId The placement ID for the ad.
     */
    public static void showAd(String placementId) {

        app.adsdk.AdSdk.loadAd(
                ApplicationHolder.AppInitializer.getInstance().application,
                placementId,
                new adsdk.listener.AdListener() {

                    @Override
                    public void onAdLoaded(adsdk.model.LoadedAd ad) {
                        ad.show();
                    }

                    @Override
                    public void onAdClosed() { }

                    @Override
                    public void onClick() { }

                    @Override
                    public void onError(String error) { }
                }
        );
    }

    /**
     * Try to show the ad using a default 30 second interval.
     *
     * @param placementId The ad placement ID.
     * @return True if an ad was requested; false otherwise.
     */
    public static boolean tryShowDefault(String placementId) {
        return tryShow(placementId, 30);
    }
}
