/*
 * Wraps a splash ad callback to report each stage of one ad request to AdReporter and to enforce a
 * timeout. onAdSkipped records the request and sets the start time that later load, show and
 * failure reports measure their duration from. A main-looper handler marks the request timed out
 * on message 0x100. If neither a load nor a failure has arrived by then, it reports a timeout
 * error to the delegate. After that, a late load or error is still reported but no longer
 * forwarded.
 */
package ad.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.loader.core.CachedAd;

public final class TimedAdCallback implements SplashAdCallback {

    public final SplashAdCallback delegate;
    public final long timeoutMillis;
    public final Handler timeoutHandler;

    public final String index;
    public final String dspName;
    public final String adUnitId;
    public final String slotId;
    /**
     * Together, loaded, failed and timedOut make the timeout error reach the delegate only when
     * neither a load nor a failure came first, and stop forwarding of load and error once the
     * timeout has fired.
     */
    public boolean loaded;
    public boolean failed;
    public boolean timedOut;
    public long startTime;

    public TimedAdCallback(@NotNull String slotId, int index, @NotNull String dspName,
                           @NotNull String adUnitId, long timeoutMillis, @Nullable SplashAdCallback splashAdCallback) {
        this.slotId = slotId;
        // Bound to the main looper, so timeout handling runs on the main thread.
        this.timeoutHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NotNull Message message) {
                if (message.what == 0x100) {
                    timedOut = true;
                    if (!loaded && !failed) {
                        String string = StringDecoder.decode("");
                        AdReporter.trackTimeout(TimedAdCallback.this.slotId,
                                TimedAdCallback.this.index, TimedAdCallback.this.dspName, TimedAdCallback.this.adUnitId);
                        if (delegate != null) {
                            delegate.onError2(string);
                        }
                    }
                }
            }
        };

        this.index = String.valueOf(index);
        this.dspName = dspName;
        this.adUnitId = adUnitId;
        this.timeoutMillis = timeoutMillis;
        this.delegate = splashAdCallback;
    }

    @Override
    public void onAdSkipped() {
        AdReporter.trackRequest(slotId, index, dspName, adUnitId);
        // Durations are computed against this time; for example, startTime 1000 and a load at 1450
        // report "450".
        startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdSkipped();
        }
    }

    @Override
    public void onAdReady(boolean hasExpired) {
        AdReporter.track(slotId, index, dspName, adUnitId);
        if (delegate != null) {
            delegate.onAdReady(hasExpired);
        }
    }

    @Override
    public void onAdLoaded(@Nullable CachedAd cachedAd) {
        AdReporter.trackWithDuration(slotId, index, dspName, adUnitId,
                String.valueOf(System.currentTimeMillis() - startTime));
        loaded = true;
        if (!timedOut) {
            // Passing null clears every pending message, so the timeout cannot fire after this
            // result.
            timeoutHandler.removeCallbacksAndMessages(null);
            if (delegate != null) {
                delegate.onAdLoaded(cachedAd);
            }
        }
    }

    @Override
    public void onADClick() {
        if (delegate != null) {
            delegate.onADClick();
        }
    }

    @Override
    public void onADShow() {
        AdReporter.trackShow(slotId, index, dspName, adUnitId,
                String.valueOf(System.currentTimeMillis() - startTime));
        if (delegate != null) {
            delegate.onADShow();
        }
    }

    @Override
    public void onError2(@Nullable String errorCode) {
        AdReporter.trackFailure(slotId, index, dspName, adUnitId, errorCode,
                String.valueOf(System.currentTimeMillis() - startTime));
        failed = true;
        // As in onAdLoaded, the error is forwarded only if the timeout has not already reported
        // one.
        if (!timedOut) {
            timeoutHandler.removeCallbacksAndMessages(null);
            if (delegate != null) {
                delegate.onError2(errorCode);
            }
        }
    }

}
