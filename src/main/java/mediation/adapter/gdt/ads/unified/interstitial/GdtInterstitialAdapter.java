/*
 * Adapts one unified interstitial ad from the ad SDK to the integer-keyed bridge protocol.
 * Requests arrive through call or applyFunction, which dispatch on a type code to createAd, the
 * option setters, loadAd or setExtraUserData. The SDK reports back through adListener, which calls
 * notifyAdReceived or notifyError. Those methods pack the result into a SparseArray and pass it to
 * resultCallback. The fields ad, adWrapper and resultCallback are shared across these paths, so
 * createAd must run before the options or loadAd have any effect on the ad.
 */
package mediation.adapter.gdt.ads.unified.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.function.Function;

import mediation.sdk.runtime.thread.util.ThreadHelper;

/**
 * Bridge adapter for one unified interstitial. Expected order: create, then optional options, then
 * load. Results reach the caller only through resultCallback.
 */
public class GdtInterstitialAdapter
        extends AdnAdapterBaseFunction
        implements Bridge {
    /**
     * Set only by loadAd and only when ad already exists; until then every result notification is
     * skipped.
     */
    public Function<SparseArray<Object>, Object> resultCallback;
    /**
     * Null until createAd receives an Activity; every SDK call on it is guarded by a null check.
     */
    public UnifiedInterstitialAD ad;
    /**
     * Created lazily on the first successful receive, so it wraps whichever ad existed at that
     * moment.
     */
    public InterstitialAdWrapper adWrapper;

    /**
     * Events after receive are forwarded to adWrapper only if it exists; since adWrapper is built
     * inside notifyAdReceived, open, exposure, click, leave and close events arriving before a
     * receive are dropped.
     */
    public UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            AdLog.log("adn onADReceive");
            onAdReceive(GdtInterstitialAdapter.this);
        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onNoAD(AdError adError) {
            AdLog.log("adnOnError adError = " + adError);
            onAdError(GdtInterstitialAdapter.this, adError);
        }

        @Override
        public void onADOpened() {
            AdLog.log("onADOpened");
            if (getAdWrapper(GdtInterstitialAdapter.this) != null) {
                getAdWrapper(GdtInterstitialAdapter.this).onAdOpened();
            }
        }

        @Override
        public void onADExposure() {
            AdLog.log("onADExposure");
            if (getAdWrapper(GdtInterstitialAdapter.this) != null) {
                getAdWrapper(GdtInterstitialAdapter.this).onAdExposure();
            }
        }

        @Override
        public void onADClicked() {
            AdLog.log("onADClicked");
            if (getAdWrapper(GdtInterstitialAdapter.this) != null) {
                getAdWrapper(GdtInterstitialAdapter.this).onAdClicked();
            }
        }

        @Override
        public void onADLeftApplication() {
            AdLog.log("onADLeftApplication");
            if (getAdWrapper(GdtInterstitialAdapter.this) != null) {
                getAdWrapper(GdtInterstitialAdapter.this).onAdLeftApplication();
            }
        }

        @Override
        public void onADClosed() {
            AdLog.log("onADClose");
            if (getAdWrapper(GdtInterstitialAdapter.this) != null) {
                getAdWrapper(GdtInterstitialAdapter.this).onAdClosed();
            }
        }

        @Override
        public void onRenderSuccess() {

        }

        @Override
        public void onRenderFail() {

        }
    };

    public static void onAdReceive(GdtInterstitialAdapter adapter) {
        adapter.notifyAdReceived();
    }

    public static void onAdError(GdtInterstitialAdapter adapter, AdError adError) {
        adapter.notifyError(adError);
    }

    public static InterstitialAdWrapper getAdWrapper(GdtInterstitialAdapter adapter) {
        return adapter.adWrapper;
    }

    /**
     * Because values always returns null here, this method always returns null as well.
     */
    @Override
    public SparseArray<Object> get() {
        ValueSet valueSet = values();
        if (valueSet != null) {
            return valueSet.sparseArray();
        }
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet input, Class<T> output) {
        // Converts the incoming ValueSet to a SparseArray so both entry points share the same
        // dispatch.
        return applyFunction(type, AdnAdapterValueSetBuilder.converToSparseArray(input), output);
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T applyFunction(int k, SparseArray<Object> input, Class<T> output) {
        // Unknown type codes fall through untouched, and every branch ends in a null return.
        // Missing input entries become null through objectValue's default argument.
        if (k == 40017) {
            String adnId = MediationValueUtil.objectValue(input.get(50000), String.class, null);
            Context context = MediationValueUtil.objectValue(input.get(10000), Context.class, null);
            createAd(context, adnId);
        } else if (k == 40018) {
            // The options map is always read from key 50010, whichever of the three video settings
            // is being applied.
            Map<String, Object> map = MediationValueUtil.objectValue(input.get(50010), Map.class, null);
            setVideoOption(map);
        } else if (k == 40019) {
            Map<String, Object> map = MediationValueUtil.objectValue(input.get(50010), Map.class, null);
            setMaxVideoDuration(map);
        } else if (k == 40020) {
            Map<String, Object> map = MediationValueUtil.objectValue(input.get(50010), Map.class, null);
            setMinVideoDuration(map);
        } else if (k == 40002) {
            Object bridge = MediationValueUtil.objectValue(input.get(10004), Object.class, null);
            loadAd(bridge);
        } else if (k == 40025) {
            Map<String, String> map = MediationValueUtil.objectValue(input.get(50010), Map.class, null);
            setExtraUserData(map);
        }

        return null;
    }

    /**
     * Runs once; a later createAd replaces ad but not the wrapper, which keeps the earlier
     * instance.
     */
    public final void ensureAdWrapper() {
        if (adWrapper == null) {
            adWrapper = new InterstitialAdWrapper(ad);
        }
    }

    public final void createAd(Context context, String adnId) {
        AdLog.log("createUnifiedInterstitialAD context = " + context + " adnId = " + adnId);
        // A non-Activity or null context leaves ad unchanged, so later options and loads become
        // no-ops when no ad was created before.
        if (context instanceof Activity) {
            ad = new UnifiedInterstitialAD((Activity) context, adnId, adListener);
            // Any thread whose name is not gm_t_main triggers a notification to ThreadHelper with
            // this class name and the context.
            if (!Thread.currentThread().getName().equals("gm_t_main")) {// created outside the gm_t_main thread
                ThreadHelper.notifyCreatedOffMainThread(GdtInterstitialAdapter.class.getName(), context);
            }
        }
    }

    /**
     * Builds the wrapper before packing it, so key 50005 never carries null. The result code 60008
     * goes under key -99999987, while notifyError uses 60001 under the same key.
     */
    public final void notifyAdReceived() {
        if (resultCallback != null) {
            ensureAdWrapper();
            SparseArray<Object> objectSparseArray = new SparseArray();
            objectSparseArray.put(-99999987, 60008);
            objectSparseArray.put(-99999985, null);
            objectSparseArray.put(50005, adWrapper);
            resultCallback.apply(objectSparseArray);
        }
    }

    public final void loadAd(Object param) {
        AdLog.log("load ad bridge = " + param);
        if (ad != null) {
            // The callback is stored only when an ad exists, so a load before createAd leaves
            // resultCallback null and both receive and error results are dropped.
            resultCallback = AdnAdapterBridgeWrapper.covertToFunction(param);
            ad.loadAD();
        }
    }

    public final void setVideoOption(Map<String, Object> param) {
        AdLog.log("setVideoOption map = " + param);
        // A default option is built first, so ad receives a VideoOption even when the map is null
        // or the value has another type.
        VideoOption videoOption = new VideoOption.Builder().build();
        if (param != null) {
            Object object = param.get("key_gdt_video_option");
            if (object instanceof VideoOption) {
                videoOption = (VideoOption) object;
            }
        }
        if (ad != null) {
            ad.setVideoOption(videoOption);
        }
    }

    public final void setMaxVideoDuration(Map<String, Object> param) {
        AdLog.log("setMaxVideoDuration map = " + param);
        if (param != null) {
            Object object = param.get("key_gdt_max_video_duration");
            // Only a boxed Integer counts: a value of 30 calls setMaxVideoDuration(30), while 30L,
            // "30", 0 or -5 change nothing.
            if (object instanceof Integer) {
                int duration = (int) object;
                if (duration > 0 && ad != null) {
                    ad.setMaxVideoDuration(duration);
                }
            }
        }
    }

    public final void setMinVideoDuration(Map<String, Object> param) {
        AdLog.log("setMinVideoDuration map = " + param);
        if (param != null) {
            Object object = param.get("key_gdt_min_video_duration");
            // Same rule as the maximum: a positive Integer under its own key, and an existing ad.
            if (object instanceof Integer) {
                int duration = (int) object;
                if (duration > 0 && ad != null) {
                    ad.setMinVideoDuration(duration);
                }
            }
        }
    }

    public final void setExtraUserData(Map<String, String> param) {
        AdLog.log("setExtraUserData map = " + param);
        if (param != null) {
            // Applied through GlobalSetting rather than the ad, so it takes effect even before
            // createAd and is not tied to this instance.
            GlobalSetting.setExtraUserData(param);
        }
    }

    /**
     * Unlike the receive path, this does not touch adWrapper. The SDK error is wrapped under key
     * 50006.
     */
    public final void notifyError(AdError adError) {
        if (resultCallback != null) {
            SparseArray<Object> objectSparseArray = new SparseArray();
            objectSparseArray.put(-99999987, 60001);
            objectSparseArray.put(-99999985, null);
            objectSparseArray.put(50006, new AdErrorWrapper(adError));
            resultCallback.apply(objectSparseArray);
        }
    }

}
