/*
 * Receives video-phase callbacks from a unified interstitial ad and only writes a debug log line
 * for each one. It keeps no state and reports nothing back to a loader, so attaching it changes no
 * ad flow.
 */
package ad.controller;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.NotNull;

import runtime.internal.checks.Preconditions;


public final class InterstitialVideoListener implements UnifiedInterstitialMediaListener {
    @Override
    public void onVideoComplete() {
        AppLog.debug(StringDecoder.decode(""));
    }

    @Override
    public void onVideoError(@NotNull AdError adError) {
        // Only the non-null check uses the error; its code and message are not logged.
        Preconditions.checkParameterIsNotNull(adError, StringDecoder.decode(""));
        AppLog.debug(StringDecoder.decode(""));
    }

    @Override
    public void onVideoInit() {
        AppLog.debug(StringDecoder.decode(""));
    }

    @Override
    public void onVideoLoading() {
        AppLog.debug(StringDecoder.decode(""));
    }

    @Override
    public void onVideoPageClose() {
        AppLog.debug(StringDecoder.decode(""));
    }

    @Override
    public void onVideoPageOpen() {
        AppLog.debug(StringDecoder.decode(""));
    }

    @Override
    public void onVideoPause() {
        AppLog.debug(StringDecoder.decode(""));
    }

    @Override
    public void onVideoReady(long videoDuration) {
        // The reported duration is ignored.
        AppLog.debug(StringDecoder.decode(""));
    }

    @Override
    public void onVideoStart() {
        AppLog.debug(StringDecoder.decode(""));
    }
}
