package app.ads.retry;

import app.adsdk.callback.AdCallback;

/**
 * Base class for ad load callbacks
 */
public abstract class AbstractAdListener implements AdCallback {

}
