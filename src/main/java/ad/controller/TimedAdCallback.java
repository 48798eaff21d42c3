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

    public final String placementId;
    public final String adUnit;
    public final String requestTag;
    public final String tag;
    public boolean loaded;
    public boolean failed;
    public boolean timedOut;
    public long startTime;

    public TimedAdCallback(@NotNull String tag, int placementId, @NotNull String adUnit,
                           @NotNull String requestNo, long timeoutMillis, @Nullable SplashAdCallback splashAdCallback) {
        this.tag = tag;
        this.timeoutHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NotNull Message message) {
                if (message.what == 0x100) {
                    timedOut = true;
                    if (!loaded && !failed) {
                        String string = StringDecoder.decode("");
                        AdReporter.trackTimeout(TimedAdCallback.this.tag,
                                TimedAdCallback.this.placementId, TimedAdCallback.this.adUnit, TimedAdCallback.this.requestTag);
                        if (delegate != null) {
                            delegate.onError2(string);
                        }
                    }
                }
            }
        };

        this.placementId = String.valueOf(placementId);
        this.adUnit = adUnit;
        this.requestTag = requestNo;
        this.timeoutMillis = timeoutMillis;
        this.delegate = splashAdCallback;
    }

    @Override
    public void onAdSkipped() {
        AdReporter.trackRequest(tag, placementId, adUnit, requestTag);
        startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdSkipped();
        }
    }

    @Override
    public void onAdReady(boolean hasExpired) {
        AdReporter.track(tag, placementId, adUnit, requestTag);
        if (delegate != null) {
            delegate.onAdReady(hasExpired);
        }
    }

    @Override
    public void onAdLoaded(@Nullable CachedAd cachedAd) {
        AdReporter.trackWithDuration(tag, placementId, adUnit, requestTag,
                String.valueOf(System.currentTimeMillis() - startTime));
        loaded = true;
        if (!timedOut) {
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
        AdReporter.trackShow(tag, placementId, adUnit, requestTag,
                String.valueOf(System.currentTimeMillis() - startTime));
        if (delegate != null) {
            delegate.onADShow();
        }
    }

    @Override
    public void onError2(@Nullable String errorCode) {
        AdReporter.trackFailure(tag, placementId, adUnit, requestTag, errorCode,
                String.valueOf(System.currentTimeMillis() - startTime));
        failed = true;
        if (!timedOut) {
            timeoutHandler.removeCallbacksAndMessages(null);
            if (delegate != null) {
                delegate.onError2(errorCode);
            }
        }
    }

}
