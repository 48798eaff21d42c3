/*
 * Contract for a stored ad: expiry and readiness checks, then showing.
 */
package ads.loader.core;

public interface CachedAd {
    boolean isExpired();

    boolean isReady();

    void show();
}
