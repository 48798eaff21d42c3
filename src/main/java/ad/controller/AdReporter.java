/*
 * Turns ad lifecycle events into reports passed to one shared, settable ResultCallback, tagging
 * each with the segment id from the current AdConfig. Every public method that sends anything ends
 * in the four-String sendReport, which quietly does nothing until resultCallback is assigned. The
 * callers fill that method's first slot with an event label, either a decoded string or a literal
 * such as "logClick", and then pass up to three identifiers. The class holds no state other than
 * the callback field, so nothing has to be called in any set order beyond assigning the callback
 * before events are expected to reach it.
 */
package ad.controller;

import ads.loader.core.ResultCallback;

import app.ads.config.AdConfigManager;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.jvm.internal.Preconditions;

public final class AdReporter {
    /**
     * The only sink for reports: while it is null, every event is dropped without error. It is
     * public and static, so whoever assigns it receives reports from every caller in the process.
     */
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

    /**
     * Sends nothing and touches no state.
     */
    @JvmStatic
    public static final void logEvent() {
    }

    @JvmStatic
    public static final void logEvent(@Nullable String adId) {
        // Uses the four-String sendReport with null for the last two fields, so the callback gets
        // nulls there.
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
        // These checks run before sendReport, so a call that fails them reports nothing.
        Preconditions.checkParameter(sdkName, StringDecoder.decode(""));
        Preconditions.checkParameter(adForm, StringDecoder.decode(""));
        Preconditions.checkParameter(positionName, StringDecoder.decode(""));
        Preconditions.checkParameter(uniqueId, StringDecoder.decode(""));
        sendReport(StringDecoder.decode(""), adId, adForm, "");
    }

    @JvmStatic
    public static final void logEvent(@Nullable String adId, @NotNull String sdkName, @NotNull String adForm, @NotNull String positionName, @Nullable String uniqueId, @NotNull String errorCode) {
        // uniqueId is @Nullable in this overload, so only the other three @NotNull arguments and
        // errorCode are checked.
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

    /**
     * Sends nothing, like the other zero-argument overloads logEvent, logDebug and track.
     */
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

    /**
     * Sends nothing.
     */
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

    /**
     * Sends nothing.
     */
    @JvmStatic
    public static final void track() {
    }

    /**
     * Java picks an overload by argument count and types, so track(adId) lands here, while the
     * two-argument track further down sends the literal label "track".
     */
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

    /**
     * Adds a decoded label in front of its arguments and hands them to the four-String overload.
     * It does not call itself, because that call has four String arguments.
     */
    @JvmStatic
    public static final void sendReport(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport(StringDecoder.decode(""), adId, sdkName, "");
    }

    /**
     * Also goes through the four-String overload, so it gets the same null-callback and segment-id
     * handling.
     */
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

    /**
     * All reports end here. The parameter names do not match what callers pass: the first argument
     * is the event label, and the other three are the identifiers that follow it.
     */
    @JvmStatic
    public static final void sendReport(@Nullable String adId, @Nullable String sdkName, @Nullable String seatType, @Nullable String deviceId) {
        // The field is read once into a local, so the null check and the onResult call see the
        // same object even if the field is reassigned in between.
        ResultCallback resultCallback2 = resultCallback;
        if (resultCallback2 == null) {
            // With no callback there is nowhere to send the event, so it is dropped. The config is
            // not read in this case.
            return;
        }
        // The config is fetched fresh on each report, so a newly loaded AdConfig changes the
        // segment id of the very next event.
        AdConfig config = AdConfigManager.INSTANCE.getConfig();
        // The callback gets six values: a decoded string, then this method's four arguments in
        // order, then the segment id. The segment id is null when no config is loaded. For
        // example, logClick("a1", "s", "f") with a config whose segmentId is X produces
        // onResult(decoded, "logClick", "a1", "s", "f", X).
        resultCallback2.onResult(StringDecoder.decode(""), adId, sdkName, seatType, deviceId, config == null ? null : config.segmentId);
    }

    // Events reported by the loaders; each ends in sendReport(event, ad id, sdk name, ad form).

    @JvmStatic
    public static final void onNoAd() {
        // With no identifiers, the callback gets only the label, three nulls and the segment id.
        sendReport("onNoAd", null, null, null);
    }

    @JvmStatic
    public static final void logSkip() {
        sendReport("logSkip", null, null, null);
    }

    @JvmStatic
    public static final void logStart(@Nullable String adId) {
        // Only the ad id is forwarded. The sdk-name and form slots reach the callback as null.
        sendReport("logStart", adId, null, null);
    }

    @JvmStatic
    public static final void logMiss(@Nullable String adId) {
        sendReport("logMiss", adId, null, null);
    }

    @JvmStatic
    public static final void logFailure(@Nullable String adId, @Nullable String sdkName) {
        // The fourth slot is null here, unlike the three-argument events below that fill it with
        // adForm.
        sendReport("logFailure", adId, sdkName, null);
    }

    @JvmStatic
    public static final void reportError(@Nullable String adId, @Nullable String sdkName) {
        sendReport("reportError", adId, sdkName, null);
    }

    @JvmStatic
    public static final void track(@Nullable String adId, @Nullable String sdkName) {
        sendReport("track", adId, sdkName, null);
    }

    @JvmStatic
    public static final void logClick(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        // From here on, every method with an adForm parameter passes it as the fourth value, so
        // all three identifier slots of the callback are filled.
        sendReport("logClick", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void logShowEnd(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport("logShowEnd", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void logLoaded(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport("logLoaded", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void logCache(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport("logCache", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportRequest(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport("reportRequest", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportClick(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport("reportClick", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportRenderSuccess(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm) {
        sendReport("reportRenderSuccess", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void report(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName) {
        // Only the first three parameters reach the callback.
        sendReport("report", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void sendEvent(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName) {
        sendReport("sendEvent", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void trackTimeout(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName) {
        sendReport("trackTimeout", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void trackRequest(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName) {
        sendReport("trackRequest", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void trackWithDuration(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable String uniqueId) {
        // Each of the longer event methods below forwards the same three identifiers after its
        // label.
        sendReport("trackWithDuration", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void trackShow(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable String uniqueId) {
        sendReport("trackShow", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void trackFailure(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable String uniqueId, @Nullable String extra) {
        sendReport("trackFailure", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportLoaded(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        // The events from here on share the five-parameter shape, differing only in the label they
        // send.
        sendReport("reportLoaded", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportClicked(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport("reportClicked", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportClosed(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport("reportClosed", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportShown(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport("reportShown", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportClick(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        // Shares the "reportClick" label with the three-argument reportClick, so both calls give
        // the callback the same label.
        sendReport("reportClick", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportClose(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport("reportClose", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportShow(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        sendReport("reportShow", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportError(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable AdSession adSession) {
        // Sends the same "reportError" label as the two-argument reportError, but also fills the
        // fourth slot with adForm.
        sendReport("reportError", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportFail(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable String uniqueId, @Nullable AdSession adSession) {
        sendReport("reportFail", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void reportErrorWithLabel(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable String positionName, @Nullable String uniqueId, @Nullable AdSession adSession) {
        sendReport("reportErrorWithLabel", adId, sdkName, adForm);
    }

    @JvmStatic
    public static final void track(@Nullable String adId, @Nullable String sdkName, @Nullable String adForm, @Nullable AdSession adSession) {
        // Java tells this overload apart from the four-String track by the AdSession type of its
        // last parameter.
        sendReport("track", adId, sdkName, adForm);
    }
}
