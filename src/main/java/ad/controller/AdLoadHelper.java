/*
 * Walks a slot's list of ad units as a waterfall. loadFromIndex takes the unit at state.unitIndex,
 * picks an adapter by the unit's network name and starts it with an InterstitialAdController. Each
 * skip or failure raises state.unitIndex and recurses, carrying an AdItem with the reason. When
 * the index runs off the list it first asks AdFrequencyHelper for another matching index, then
 * tries the fallback loader, and otherwise reports no ad. tryShowCached hands out a cached node
 * instead of loading, and the md5 helpers hash a string to raw bytes or lowercase hex.
 */
package ad.controller;

import android.content.Context;
import android.text.TextUtils;

import app.ads.config.AdConfigManager;
import ads.loader.core.InterstitialAdLoader;
import ads.loader.core.AdItem;
import ads.loader.core.AdSdk;
import ads.loader.core.ImpressionNode;
import dlx.wgbd.nnad.smart.AdSmartManager;

import java.security.MessageDigest;
import java.util.List;

import mox.spx.adnqs.AdNode;

/**
 * 广告加载辅助类。
 */
public class AdLoadHelper {

    /**
     * Callers set state.unitIndex before calling. Each skipped unit nests one more call, so a list
     * of n units can recurse about n times before reaching the out-of-range branch.
     */
    public static void loadFromIndex(
            final Context ctx,
            AdSlotState state,
            final List<AdConfig.AdUnit> items,
            final boolean loadAutomatic,
            final AdItem backupAdInfo) {

        InterstitialAdLoader.Listener sdk = state.adSlot;
        AdSession config = state.slotConfig;
        String slotPlacementId = config.name;
        String extra = config.extra;
        int index = state.unitIndex;
        int loadMode = state.loadMode;

        AdConfig.SlotConfig posBean = state.response;

        // The same model value feeds both findMatchingIndex and checkLimit, so unit matching and
        // impression limits are judged against one extra-config value.
        String model = AdConfigManager.getConfig().findExtraValue(StringDecoder.decode(""));
        // Copies the index into the session so later reports know which unit it belongs to.
        config.unitIndex = index;

        // Covers both ends: -1, and items.size(), which is reached after the last unit is skipped
        // (3 units, index 3).
        if (index < 0 || index >= items.size()) {
            int next = AdFrequencyHelper.findMatchingIndex(model, items, slotPlacementId);
            if (next != -1) {
                state.unitIndex = next;
                // Passes null backup info, so the reason for the previous skip is dropped once a
                // matching index is found.
                loadFromIndex(ctx, state, items, loadAutomatic, null);
            } else {
                String localPatchImagePath = "";
                boolean fillCoverInterAd = false;
                // The bottom config is read twice, once for the image path and once for the
                // enabled flag; each read tolerates a missing config.
                AdConfig adConfig = AdConfigManager.getConfig();
                AdConfig.InterBottomConfig bottomConfig = adConfig != null ? adConfig.bottomConfig : null;
                if (bottomConfig != null) {
                    localPatchImagePath = bottomConfig.imageUrl;
                }
                adConfig = AdConfigManager.getConfig();
                bottomConfig = adConfig != null ? adConfig.bottomConfig : null;
                if (bottomConfig != null) {
                    fillCoverInterAd = bottomConfig.enabled;
                }
                AppLog.debug(StringDecoder.decode("") + localPatchImagePath + StringDecoder.decode("") + fillCoverInterAd);

                // The fallback runs only when it is enabled and has an image path.
                // FallbackAdLoader.load reports an error at once, so the outcome arrives through
                // AdEventForwarder and no ad is loaded here.
                if (fillCoverInterAd && !TextUtils.isEmpty(localPatchImagePath)) {
                    AppLog.debug(StringDecoder.decode("") + slotPlacementId);
                    AdSession tag = state.slotConfig;
                    new FallbackAdLoader(ctx)
                            .load(tag, new AdEventForwarder(slotPlacementId, next + 1, tag, backupAdInfo, sdk, extra));
                    return;
                }
                // With no fallback, the listener gets NO_AD, and backupAdInfo carries the last
                // skip reason, such as FREQUENCY_LIMITED.
                sdk.onAdFailed(new AdItem(config, AdChannel.NONE, AdErrorCode.NO_AD
                        , StringDecoder.decode(""), backupAdInfo));
                AppLog.debug(StringDecoder.decode("")
                        + slotPlacementId + StringDecoder.decode("") + index);
                String.valueOf(loadMode);
                String.valueOf(index);
                String errorCode = AdErrorCode.NO_AD.code;
                AdReporter.onNoAd();
                AdReporter.reportError(slotPlacementId, StringDecoder.decode(""));
                AdLog.logError(StringDecoder.decode("") + slotPlacementId);
            }
            return;
        }

        AdConfig.AdUnit adConfigResponse = items.get(index);
        String adnUnion = adConfigResponse.dspName;
        // An empty network name ends the waterfall with INVALID_CONFIG. It does not move on to the
        // next unit the way the limit checks below do.
        if (TextUtils.isEmpty(adnUnion)) {
            AdReporter.reportError(slotPlacementId, StringDecoder.decode(""));
            sdk.onAdFailed(new AdItem(config, AdChannel.NONE, AdErrorCode.INVALID_CONFIG, StringDecoder.decode(""), backupAdInfo));
            AppLog.debug(StringDecoder.decode("") + slotPlacementId + StringDecoder.decode("") + index);
            AdLog.logError(StringDecoder.decode("") + slotPlacementId + StringDecoder.decode(""));
            String.valueOf(loadMode);
            String.valueOf(index);
            StringDecoder.decode("");
            return;
        }
        AppLog.debug(StringDecoder.decode("") + slotPlacementId + StringDecoder.decode("") + adnUnion);
        BaseAdLoader4 adLoader = null;
        // Only these three channel types have adapters. Any other name leaves adLoader null and
        // ends with INVALID_CONFIG, again without trying later units.
        if (AdChannel.KsFullScreen.type.equals(adnUnion)) {
            adLoader = new KsFullScreenAdapter(ctx, adConfigResponse);
        } else if (AdChannel.TtFullScreen.type.equals(adnUnion)) {
            adLoader = new TtFullScreenVideoAdapter(ctx, adConfigResponse);
        } else if (AdChannel.KsInterstitial.type.equals(adnUnion)) {
            adLoader = new KsInterstitialAdapter(ctx, adConfigResponse);
        }

        if (adLoader == null) {
            AdReporter.reportError(slotPlacementId, StringDecoder.decode(""));
            sdk.onAdFailed(new AdItem(config, AdChannel.NONE, AdErrorCode.INVALID_CONFIG,
                    StringDecoder.decode("") + adnUnion + StringDecoder.decode(""), backupAdInfo));
            AppLog.debug(StringDecoder.decode("") + slotPlacementId + StringDecoder.decode("") + index);
            AdLog.logError(StringDecoder.decode("") + slotPlacementId + StringDecoder.decode("") + adnUnion);
            String.valueOf(loadMode);
            String.valueOf(index);
            String unsupportedMessage = StringDecoder.decode("") + adnUnion;
            return;
        }

        // Read once so every error item and the controller tag results with the adapter's channel.
        final AdChannel adLoaderType = adLoader.getType();

        /** 频率限制未通过则切换到下一个 **/
        if (!AdFrequencyHelper.tryAcquire(slotPlacementId, index, adConfigResponse.getLimit())) {

            // Frequency limit failed: the unit is skipped and the next index is tried. This error
            // item is built without the incoming backupAdInfo, so only the latest reason travels
            // on.
            AdItem errorInfo = new AdItem(config, adLoaderType, AdErrorCode.FREQUENCY_LIMITED, StringDecoder.decode(""));
            AppLog.debug(StringDecoder.decode("") + slotPlacementId + StringDecoder.decode("") + index);

            //状态值更新 比原来大1
            index++;
            state.unitIndex = index;
            loadFromIndex(ctx, state, items, loadAutomatic, errorInfo);
            return;
        }

        /** 广告是否能展示：曝光量达到的限制 **/
        if (!AdFrequencyHelper.checkLimit(model, adConfigResponse.getImpressions(), slotPlacementId, index)) {
            // The unit has reached its impression limit for this model, so the next unit is tried.
            AdItem errorInfo = new AdItem(config, adLoaderType, AdErrorCode.LIMIT_REACHED, StringDecoder.decode(""));
            AppLog.debug(StringDecoder.decode("") + slotPlacementId + StringDecoder.decode("") + index);
            //状态值更新 比原来大1
            index++;
            state.unitIndex = index;
            loadFromIndex(ctx, state, items, loadAutomatic, errorInfo);
            return;
        }

        /** 广告是否能展示：广告是否在阻止名单中 **/
        if (AdFrequencyHelper.isBlocked(adConfigResponse)) {
            // A blocked unit is reported with its unit id, unlike the two limit skips above, and
            // then skipped.
            AdItem errorInfo = new AdItem(config, adLoaderType, AdErrorCode.BLOCKED, StringDecoder.decode(""));
            AppLog.debug(StringDecoder.decode("") + slotPlacementId + StringDecoder.decode("") + index);

            AdReporter.sendReport(slotPlacementId, String.valueOf(index), StringDecoder.decode(""), adConfigResponse.adUnitId, config);

            //状态值更新 比原来大1
            index++;
            state.unitIndex = index;
            loadFromIndex(ctx, state, items, loadAutomatic, errorInfo);
            return;
        }

        String.valueOf(loadMode);
        AdReporter.logVerbose(slotPlacementId, String.valueOf(index), adnUnion, adConfigResponse.adUnitId, config);
        String.valueOf(loadMode);
        String.valueOf(index);
        final String showadIdtemp = StringDecoder.decode("");
        AdReporter.sendEvent(showadIdtemp, slotPlacementId, adnUnion, "");

        AdSmartManager temp = null;
        // Mode 2 builds an AdSmartManager from the list size and the slot response's best-line
        // bounds, so posBean must be non-null in this mode. In every other mode the controller
        // gets null.
        if (loadMode == 2) {
            // 智能替换任务
            temp = new AdSmartManager(slotPlacementId, items.size(), posBean.adBestLineLow, posBean.adBestLineHigh);
        }

        // The final copy lets the controller and the catch block refer to the unit that was
        // attempted.
        final int hangType = index;
        try {
            // Callbacks for this load go to the controller, which receives the state, unit list,
            // listener and backup info.
            adLoader.load(config, new InterstitialAdController(
                    state, slotPlacementId, hangType, adnUnion, adConfigResponse, config, backupAdInfo,
                    temp, loadAutomatic, ctx, items, extra, adLoaderType, sdk));

        } catch (Exception e) {
            e.printStackTrace();
            AppLog.error("" + e.getMessage());
            AdLog.logError(StringDecoder.decode("") + e.toString() + StringDecoder.decode("") + slotPlacementId + StringDecoder.decode("") + hangType);
            AdReporter.sendReport(slotPlacementId, String.valueOf(hangType), StringDecoder.decode(""), adConfigResponse.adUnitId, config);

            AdItem errorInfo = new AdItem(config, adLoaderType, AdErrorCode.EXCEPTION
                    , StringDecoder.decode(""), backupAdInfo);
            // A synchronous exception from an adapter moves on to the next unit, and loadAutomatic
            // is forced to false for the rest of that chain.
            state.unitIndex = hangType + 1;
            loadFromIndex(ctx, state, items, false, errorInfo);
        }
    }

    /**
     * Any exception from encoding or the digest lookup is swallowed, so the result is null instead
     * of a thrown error.
     */
    public static byte[] md5Bytes(String text) {
        byte[] sign = null;
        try {
            byte[] plainText = text.getBytes("");
            MessageDigest md = MessageDigest.getInstance("");
            md.update(plainText);
            sign = md.digest();
        } catch (Exception e) {
        }
        return sign;
    }

    /**
     * 尝试从缓存加载
     */
    public static boolean tryShowCached(String adSlot, InterstitialAdLoader.Listener adSdk, AdSlotState state, int index) {
        // 缓存有广告可以展示，则拿去直接展示
        AdNode ret = AdSdk.getHelper().getNode(adSlot, index);
        // Only nodes whose form type has bit 0x20000000 set are treated as ImpressionNode. A
        // failed cast is swallowed and leaves buzzNode null.
        ImpressionNode buzzNode = null;
        if (ret != null && (ret.getFormType() & 0x20000000) == 0x20000000) {
            //返回的是这类型的广告
            try {
                buzzNode = (ImpressionNode) ret;
            } catch (Throwable e) {
            }
        }

        // Style 1 removes the node from the cache before delivering it, so it is handed out once,
        // and also tracks the impression.
        if (buzzNode != null && state.cacheStyle == 1) {
            // 成功获取到广告
            AdSdk.getHelper().removeNode(adSlot, buzzNode);
            adSdk.onAdLoaded(buzzNode);
            AppLog.debug(StringDecoder.decode(""));
            AdReporter.track(adSlot, buzzNode.getConfig().adType, buzzNode.getPlacementId());
            return true;
        } else if (buzzNode != null && state.cacheStyle == 2) {
            if (adSdk != null) {
                adSdk.onAdLoaded(buzzNode);
            }
            AppLog.debug(StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    /**
     * Each digest byte becomes two lowercase hex characters, high nibble first, so the string is
     * twice the digest length.
     */
    public static String md5Hex(String data) {
        /**
         * 用于建立十六进制字符的输出的小写字符数组
         */
        char[] digitsLower = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] md5Bytes = data.getBytes("");

            byte[] bytes = null;
            try {
                byte[] plainText = md5Bytes;
                MessageDigest md = MessageDigest.getInstance("");
                md.update(plainText);
                bytes = md.digest();
            } catch (Exception e) {
            }

            // If the digest failed, bytes is null and this line throws. The outer catch then
            // returns null.
            char[] arTrarr = new char[bytes.length * 2];

            int j = 0;

            for (int ippint = 0; ippint < bytes.length; ippint++) {
                byte byte0 = bytes[ippint];
                // The byte is widened with its sign, so the & 0xf is needed. For 0xA3 (-93) it
                // gives index 10 ('a'), and the next line gives 3, producing "a3".
                arTrarr[j++] = digitsLower[(byte0 >>> 4) & 0xf];
                arTrarr[j++] = digitsLower[byte0 & 0xf];
            }
            return new String(arTrarr);
        } catch (Exception e) {
            return null;
        }
    }
}
