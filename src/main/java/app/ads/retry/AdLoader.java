/*
 * Loads an ad through AdSdk for a primary id and, when that ad is dismissed or fails, loads once
 * more with a backup id, passing events on to the caller's listener. The count of loads is kept on
 * the AdLoader instance, so it covers both the primary and the backup attempt. Each attempt gets
 * its own callback, which shows a loaded ad in the container before telling the listener. The
 * retry is made with a null backup id, so the chain ends after it.
 */
package app.ads.retry;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.adsdk.AdSdk;
import app.adsdk.ad.LoadedAd;
import app.adsdk.callback.AdCallback;
import app.device.util.DebugLog;
import app.reflect.StringResources;

public class AdLoader {

    /**
     * Counts every loadAd call on this instance, the backup retry included, and is never reset
     * here, so one AdLoader makes at most two real load attempts.
     */
    public int loadCount = 0;

    public static void logMessage(String msg) {
        log(msg);
    }

    public static String getType() {
        return StringResources.StringDecoder.decode("");
    }

    public static void log(String msg) {
        // Any exception from formatting or logging is swallowed, so logging can never interrupt
        // the ad flow.
        try {
            DebugLog.logDebug(StringResources.StringDecoder.decode("") + String.format(msg, StringResources.StringDecoder.decode("")));
        } catch (Exception e) {
            // ignore logging failures
        }
    }

    public void loadAd(final Activity activity, final String opId, final String backupId, final ViewGroup container, final AbstractAdListener listener) {
        loadCount++;
        log(StringResources.StringDecoder.decode("") + opId + StringResources.StringDecoder.decode("") + backupId);

        // Example: primary load makes 1, backup retry makes 2, and a third call makes 3, which
        // skips loading and reports onAdDismiss at once.
        if (loadCount > 2) {
            listener.onAdDismiss();
            return;
        }
        AdSdk.loadAd(activity, opId, new AdCallback() {
            @Override
            public void onAdLoaded(LoadedAd ad) {
                log(StringResources.StringDecoder.decode(""));
                // The ad is attached to the container before the listener hears about it.
                ad.show(container);
                listener.onAdLoaded(ad);
            }

            @Override
            public void onAdClicked() {
                log(StringResources.StringDecoder.decode(""));
                listener.onAdClicked();
            }

            @Override
            public void onAdDismiss() {
                DebugLog.logDebug(StringResources.StringDecoder.decode("") + dismissed + StringResources.StringDecoder.decode("") + listener);
                log(StringResources.StringDecoder.decode("") + backupId);
                // With no backup id the listener gets onAdDismiss, and the dismissed flag keeps
                // that from happening twice for this callback.
                if (TextUtils.isEmpty(backupId)) {
                    if (dismissed) {
                        return;
                    }
                    dismissed = true;
                    listener.onAdDismiss();
                    return;
                }
                // The backup id becomes the primary and null the backup, so this retry's own
                // dismiss or error falls into the empty-backup branch above.
                loadAd(activity, backupId, null, container, listener);
            }

            // Shared by onAdDismiss and onError of this one callback, so a dismiss and an error
            // together still notify the listener once.
            public boolean dismissed = false;

            @Override
            public void onError(String error) {
                log(StringResources.StringDecoder.decode("") + error);

                if (TextUtils.isEmpty(backupId)) {

                    if (dismissed) {
                        return;
                    }
                    dismissed = true;
                    listener.onAdDismiss();
                    return;
                }
                loadAd(activity, backupId, null, container, listener);
            }

        });
    }
}
