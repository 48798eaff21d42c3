package ad.controller;

import ads.loader.core.ResultCallback;

import app.ads.config.AdConfigManager;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.jvm.internal.Preconditions;

public final class AdReporter {
    public static ResultCallback resultCallback;

    static {
        // Decoded once at class load; the results are not kept.
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @JvmStatic
    public static final void logEvent() {
    }

    @JvmStatic
    public static final void logEvent(@Nullable String adId) {
        sendReport(StringDecoder.decode(""), adId, null, null);
    }

    @JvmStatic
    public static final void logEvent(@Nullable String adId, @Nullable String sdkName) {
        sendReport(StringDecoder.decode(""), adId, sdkName, null);
    }

    @JvmStatic
    public static final void logEvent(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    @JvmStatic
    public static final void logEvent(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName) {
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logEvent(@Nullable String adId, @NotNull String sdkName, @NotNull String adForm, @NotNull String positionName, @NotNull String uniqueId) {
        Preconditions.checkParameter(sdkName, StringDecoder.decode(""));
        Preconditions.checkParameter(adForm, StringDecoder.decode(""));
        Preconditions.checkParameter(positionName, StringDecoder.decode(""));
        Preconditions.checkParameter(uniqueId, StringDecoder.decode(""));
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logEvent(@Nullable String adId, @NotNull String sdkName, @NotNull String adForm, @NotNull String positionName, @Nullable String uniqueId, @NotNull String errorCode) {
        Preconditions.checkParameter(sdkName, StringDecoder.decode(""));
        Preconditions.checkParameter(adForm, StringDecoder.decode(""));
        Preconditions.checkParameter(positionName, StringDecoder.decode(""));
        Preconditions.checkParameter(errorCode, StringDecoder.decode(""));
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logEvent(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable String uniqueId, @Nullable AdSession adSession) {
        sendReport(StringDecoder.decode(""), adId, positionName, "");
    }

    @JvmStatic
    public static final void logEvent(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logEvent(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable AdSession adSession) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    @JvmStatic
    public static final void logWarning(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    @JvmStatic
    public static final void logWarning(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logError(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    @JvmStatic
    public static final void logError(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logInfo() {
    }

    @JvmStatic
    public static final void logInfo(@Nullable String adId) {
        sendReport(StringDecoder.decode(""), adId, null, null);
    }

    @JvmStatic
    public static final void logInfo(@Nullable String adId, @Nullable String sdkName) {
        sendReport(StringDecoder.decode(""), adId, sdkName, null);
    }

    @JvmStatic
    public static final void logInfo(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    @JvmStatic
    public static final void logInfo(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName) {
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logInfo(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logDebug() {
    }

    @JvmStatic
    public static final void logDebug(@Nullable String adId) {
        sendReport(StringDecoder.decode(""), adId, null, null);
    }

    @JvmStatic
    public static final void logDebug(@Nullable String adId, @Nullable String sdkName) {
        sendReport(StringDecoder.decode(""), adId, sdkName, null);
    }

    @JvmStatic
    public static final void logDebug(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    @JvmStatic
    public static final void logDebug(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    @JvmStatic
    public static final void logDebug(@Nullable String adId, @NotNull String sdkName, @NotNull String adForm, @NotNull String positionName, @NotNull String uniqueId) {
        Preconditions.checkParameter(sdkName, StringDecoder.decode(""));
        Preconditions.checkParameter(adForm, StringDecoder.decode(""));
        Preconditions.checkParameter(positionName, StringDecoder.decode(""));
        Preconditions.checkParameter(uniqueId, StringDecoder.decode(""));
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logDebug(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void track() {
    }

    @JvmStatic
    public static final void track(@Nullable String adId) {
        sendReport(StringDecoder.decode(""), adId, null, null);
    }

    @JvmStatic
    public static final void track(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    @JvmStatic
    public static final void track(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName) {
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void track(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void sendReport(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    @JvmStatic
    public static final void sendReport(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logVerbose(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    @JvmStatic
    public static final void logVerbose(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logTrace(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    @JvmStatic
    public static final void sendReport(@Nullable String adId, @Nullable String sdkName, @Nullable String seatType, @Nullable String deviceId) {
        ResultCallback resultCallback2 = resultCallback;
        if (resultCallback2 == null) {
            return;
        }
        AdConfig config = AdConfigManager.INSTANCE.getConfig();
        resultCallback2.onResult(StringDecoder.decode(""), adId, sdkName, seatType, deviceId, config == null ? null : config.segmentId);
    }
}
