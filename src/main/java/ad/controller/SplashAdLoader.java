/*
 * Requests one mediated splash ad from the ad SDK for a placement and reports the outcome through
 * an AdLoadCallback. load checks, in order, that the SDK initializer reports it is initialized and
 * that a resumed, non-finishing Activity exists; each failed check ends in onError. Otherwise it
 * builds an AdSlot sized to the screen in pixels and in dp, with request info built from
 * request.bottomAdnName and bottomAdId, and calls loadSplashAd with 4000 as the time limit in
 * milliseconds. Results arrive on the listener: load and render failures become onError, and a
 * render success attaches a show, click and close listener, then hands a SplashAdView to
 * onSuccess. Each reported event carries placementId, the CSJ channel code and request.adUnitId.
 */
package ad.controller;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import app.ads.sdk.ActivityTracker;
import app.ads.sdk.ToutiaoInitializer;
import app.ads.config.AdConfigManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.lang.checks.Preconditions;

public final class SplashAdLoader extends BaseAdLoader2 {
    public final String placementId;

    /**
     * placementId must be non-null, while context and adUnit may be null at construction; load
     * later fails its precondition checks if context is still null.
     */
    public SplashAdLoader(@Nullable Context context, @Nullable AdConfig.AdUnit adUnit, @NotNull String placementId) {
        super(context, adUnit, placementId);
        Preconditions.checkNotNull(placementId, StringDecoder.decode(""));
        this.placementId = placementId;
    }

    /**
     * index does not shape the request; it is only handed to the SplashAdView built on render
     * success.
     */
    @Override
    public void load(@NotNull AdLoadCallback adLoadCallback, int index) {
        Preconditions.checkNotNull(adLoadCallback, StringDecoder.decode(""));
        AppLog.info(StringDecoder.decode(""));
        ToutiaoInitializer initializer = ToutiaoInitializer.Companion.getInstance();
        if (initializer == null) {
            // A missing initializer singleton throws instead of going to onError.
            Preconditions.throwNpe();
            throw null;
        } else if (!initializer.isInitialized()) {
            // SDK not initialized yet: the load ends here with onError and no network request.
            AppLog.info(StringDecoder.decode(""));
            adLoadCallback.onError(StringDecoder.decode(""));
        } else if (ActivityTracker.getResumedActivity() != null) {
            // The resumed activity is read a second time; if it became null since the check above,
            // this throws rather than calling onError.
            Activity resumedActivity = ActivityTracker.getResumedActivity();
            if (resumedActivity == null) {
                Preconditions.throwNpe();
                throw null;
            } else if (!resumedActivity.isFinishing()) {
                // Pixel width and height both come from the system display metrics; they set the
                // image size directly and, converted to dp below, the express view size.
                Resources system = Resources.getSystem();
                Preconditions.checkNotNullParameter(system, StringDecoder.decode(""));
                int widthPixels = system.getDisplayMetrics().widthPixels;
                Resources system1 = Resources.getSystem();
                Preconditions.checkNotNullParameter(system1, StringDecoder.decode(""));
                int heightPixels = system1.getDisplayMetrics().heightPixels;
                AdConfig adConfig = AdConfigManager.getConfig();
                // With no config the extra value is null, and that null goes into the request
                // info.
                String findExtraValue = adConfig != null ? adConfig.findExtraValue(StringDecoder.decode("")) : null;
                AppLog.info(StringDecoder.decode("") + this.request.bottomAdnName + StringDecoder.decode("") + this.request.bottomAdId);
                final MediationSplashRequestInfo splashRequestInfo = new MediationSplashRequestInfo(this.request.bottomAdnName, this.request.bottomAdId, findExtraValue, "") {
                };
                // The request is reported before the slot is sent, so it is recorded once for each
                // load that reaches this point, whatever the outcome.
                AdReporter.reportRequest(this.placementId, AdChannel.CSJ.code, this.request.adUnitId);
                AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.request.adUnitId).setImageAcceptedSize(widthPixels, heightPixels).setMediationAdSlot(new MediationAdSlot.Builder() {
                }.setMediationSplashRequestInfo(splashRequestInfo).build());
                Context context = this.context;
                // A null context throws here rather than reaching onError.
                Preconditions.checkNotNullParameter(context, StringDecoder.decode(""));
                Preconditions.checkNotNull(context, StringDecoder.decode(""));
                Preconditions.checkNotNull(context, StringDecoder.decode(""));
                Resources resources = context.getResources();
                Preconditions.checkNotNullParameter(resources, StringDecoder.decode(""));
                // ad size in dp, rounded to the nearest integer
                float expressWidth = (float) ((int) ((((float) widthPixels) / resources.getDisplayMetrics().density) + 0.5f));
                Context context1 = this.context;
                Preconditions.checkNotNullParameter(context1, StringDecoder.decode(""));
                Preconditions.checkNotNull(context1, StringDecoder.decode(""));
                Preconditions.checkNotNull(context1, StringDecoder.decode(""));
                Resources resources1 = context1.getResources();
                Preconditions.checkNotNullParameter(resources1, StringDecoder.decode(""));
                // Height is rounded to dp the same way as width: 2340 px at density 2.75 gives
                // 850.9 + 0.5 = 851.4, truncated to 851.
                AdSlot build = builder.setExpressViewAcceptedSize(expressWidth, (float) ((int) ((((float) heightPixels) / resources1.getDisplayMetrics().density) + 0.5f))).setAdLoadType(TTAdLoadType.LOAD).build();
                // createAdNative is given the resumed activity read here again, and 4000 is the
                // load time limit in milliseconds.
                TTAdSdk.getAdManager().createAdNative(ActivityTracker.getResumedActivity()).loadSplashAd(build, new TTAdNative.CSJSplashAdListener() {

                    // Loading alone completes nothing; the callback is finished only in
                    // onSplashLoadFail, onSplashRenderFail or onSplashRenderSuccess.
                    @Override
                    public void onSplashLoadSuccess(@Nullable CSJSplashAd cSJSplashAd) {
                        AppLog.info(StringDecoder.decode(""));
                    }

                    // Reports a warning, then forwards the SDK message, or null when no error
                    // object arrives.
                    @Override
                    public void onSplashLoadFail(@Nullable CSJAdError cSJAdError) {
                        AppLog.info(StringDecoder.decode("") + (cSJAdError != null ? cSJAdError.getMsg() : null) + StringDecoder.decode("") + (cSJAdError != null ? Integer.valueOf(cSJAdError.getCode()) : null));
                        SplashAdLoader splashAdLoader = SplashAdLoader.this;
                        String str = splashAdLoader.placementId;
                        if (cSJAdError != null) {
                            cSJAdError.getMsg();
                        }
                        AdReporter.logWarning(str, AdChannel.CSJ.code, splashAdLoader.request.adUnitId);
                        adLoadCallback.onError(cSJAdError != null ? cSJAdError.getMsg() : null);
                    }

                    // A render failure is not reported through AdReporter; only the message,
                    // possibly null, goes to the callback.
                    @Override
                    public void onSplashRenderFail(@Nullable CSJSplashAd cSJSplashAd, @Nullable CSJAdError cSJAdError) {
                        adLoadCallback.onError(cSJAdError != null ? cSJAdError.getMsg() : null);
                    }

                    // The interaction listener is attached before render success is reported and
                    // onSuccess is called, so events from the first display are caught. With a
                    // null ad no listener is attached, yet onSuccess still receives a SplashAdView
                    // wrapping null.
                    @Override
                    public void onSplashRenderSuccess(@Nullable CSJSplashAd cSJSplashAd) {
                        AppLog.info(StringDecoder.decode(""));
                        if (cSJSplashAd != null) {
                            cSJSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                                // On display, reports the show and then logs the ecpm details from
                                // the ad's mediation manager, stopping quietly at the first null
                                // ad, manager or ecpm.
                                @Override
                                public void onSplashAdShow(@Nullable CSJSplashAd cSJSplashAd) {
                                    SplashAdLoader splashAdLoader = SplashAdLoader.this;
                                    String str = splashAdLoader.placementId;
                                    if (splashAdLoader != null) {
                                        AdReporter.logVerbose(str, AdChannel.CSJ.code, splashAdLoader.request.adUnitId);
                                        AppLog.info(StringDecoder.decode(""));
                                        if (cSJSplashAd != null) {
                                            MediationBaseManager mediationManager = cSJSplashAd.getMediationManager();
                                            Preconditions.checkNotNullParameter(mediationManager, StringDecoder.decode(""));
                                            if (mediationManager != null) {
                                                MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                                                if (showEcpm != null) {
                                                    Preconditions.checkNotNull(showEcpm, StringDecoder.decode(""));
                                                    AppLog.debug(StringDecoder.decode("") + showEcpm.getSdkName() + StringDecoder.decode("") + showEcpm.getCustomSdkName() + StringDecoder.decode("") + StringDecoder.decode("") + showEcpm.getSlotId() + StringDecoder.decode("") + showEcpm.getEcpm() + StringDecoder.decode("") + showEcpm.getReqBiddingType() + StringDecoder.decode("") + StringDecoder.decode("") + showEcpm.getErrorMsg() + StringDecoder.decode("") + showEcpm.getRequestId() + StringDecoder.decode("") + showEcpm.getRitType() + StringDecoder.decode("") + StringDecoder.decode("") + showEcpm.getAbTestId() + StringDecoder.decode("") + showEcpm.getScenarioId() + StringDecoder.decode("") + showEcpm.getSegmentId() + "" + StringDecoder.decode("") + showEcpm.getChannel() + StringDecoder.decode("") + showEcpm.getSubChannel() + StringDecoder.decode("") + showEcpm.getCustomData());
                                                    return;
                                                }
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    throw null;
                                }

                                // The callback learns of the click before the click is reported.
                                @Override
                                public void onSplashAdClick(@Nullable CSJSplashAd cSJSplashAd) {
                                    AppLog.info(StringDecoder.decode(""));
                                    adLoadCallback.onAdClicked();
                                    SplashAdLoader splashAdLoader = SplashAdLoader.this;
                                    String str = splashAdLoader.placementId;
                                    if (splashAdLoader != null) {
                                        AdReporter.reportClick(str, AdChannel.CSJ.code, splashAdLoader.request.adUnitId);
                                        return;
                                    }
                                    throw null;
                                }

                                // Every close, whatever the close code i, reaches the callback as
                                // onAdSkipped and is then logged as a trace.
                                @Override
                                public void onSplashAdClose(@Nullable CSJSplashAd cSJSplashAd, int i) {
                                    AppLog.info(StringDecoder.decode("") + i);
                                    adLoadCallback.onAdSkipped();
                                    SplashAdLoader splashAdLoader = SplashAdLoader.this;
                                    String str = splashAdLoader.placementId;
                                    if (splashAdLoader != null) {
                                        AdReporter.logTrace(str, AdChannel.CSJ.code, splashAdLoader.request.adUnitId);
                                    } else {
                                        throw null;
                                    }
                                }
                            });
                        }
                        SplashAdLoader splashAdLoader = SplashAdLoader.this;
                        String str = splashAdLoader.placementId;
                        if (splashAdLoader != null) {
                            AdReporter.reportRenderSuccess(str, AdChannel.CSJ.code, splashAdLoader.request.adUnitId);
                            // The view takes the ad, the placementId field and the index passed to
                            // load.
                            adLoadCallback.onSuccess(new SplashAdView(cSJSplashAd, placementId, index));
                            return;
                        }
                        throw null;
                    }
                }, 4000);
            } else {
                AppLog.info(StringDecoder.decode(""));
                adLoadCallback.onError(StringDecoder.decode(""));
            }
        } else {
            AppLog.info(StringDecoder.decode(""));
            adLoadCallback.onError(StringDecoder.decode(""));
        }
    }
}
