/*
 * Holds the remote ad configuration that Gson maps from JSON. It carries a version, a refresh
 * interval, per-network settings (DspInfo), ad slots with their ordered sequence_flow of ad units,
 * extra key/value pairs and an optional interstitial bottom setting. Callers look up slots, extras
 * and network settings by id or name. isValid walks the whole tree and rejects it at the first
 * missing or out-of-range field. The no-argument constructor supplies defaults that Gson keeps for
 * keys missing from the JSON, and toString and getBytes turn the bean back into JSON text and its
 * UTF-8 bytes.
 */
package ad.controller;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import ddw.paz.log.LocalLogTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

@LocalLogTag("AdConfigBean")
public final class AdConfig implements Serializable, BytesProvider {
    @SerializedName("version")

    @NotNull

    public final String version;

    @SerializedName("segment_id")

    @NotNull

    public final String segmentId;

    /**
     * isValid accepts only 60 through 86400; the constructor's default is 3 * 60 * 60 = 10800.
     */
    @SerializedName("update_interval")

    public final int updateInterval;

    /**
     * Must be non-null: isValid rejects a null list and findDspInfo throws a NullPointerException
     * on one, while an empty list still passes isValid.
     */
    @SerializedName("dsp_info")

    public final ArrayList<DspInfo> dspInfoList;

    /**
     * isValid needs at least one slot; findSlot throws a NullPointerException if this is null.
     */
    @SerializedName("slot_list")

    public final ArrayList<SlotConfig> slotList;

    /**
     * May be null or empty, and findExtraValue then returns null for every key.
     */
    @SerializedName("extra")

    @Nullable
    public final ArrayList<ExtraItem> extras;

    @SerializedName("bottom_config_v1")

    @Nullable
    public InterBottomConfig bottomConfig;

    public int randomSeed;

    public final class InterBottomConfig implements Serializable {

        @SerializedName("inter_bottom_enable")

        public boolean enabled;

        @SerializedName("inter_bottom_img_url")

        @NotNull
        public String imageUrl;
    }

    public final class DspInfo implements Serializable {

        @SerializedName("lifetime")

        public int lifetime;

        @SerializedName("timeout")

        public long timeout;

        @SerializedName("name")

        @Nullable
        public String name;

        /**
         * Converts lifetime from seconds to milliseconds, widening to long before the multiply so
         * large values don't overflow int: 3,000,000 gives 3,000,000,000, above Integer.MAX_VALUE.
         */
        public final long getLifetimeMillis() {
            return ((long) lifetime) * 1000L;
        }
    }

    public final class SlotConfig implements Serializable {

        @SerializedName("slot_id")

        @NotNull
        public String slotId;

        @SerializedName("slot_name")

        @NotNull
        public String slotName;

        @SerializedName("open_status")

        public boolean openStatus;

        @SerializedName("cache_strategy")

        public int cacheStrategy;

        @SerializedName("preload_n_flow")

        public int preloadNFlow;

        @SerializedName("load_strategy")

        public int loadStrategy;

        @SerializedName("native_switch")

        public int nativeSwitch;

        /**
         * The slot's ad units in list order; isValid needs the list non-null but allows it empty,
         * and each entry needs a non-empty dspName and adUnitId.
         */
        @SerializedName("sequence_flow")

        public ArrayList<AdUnit> sequenceFlows;

        @SerializedName("ad_best_line_high")

        public int adBestLineHigh;

        @SerializedName("ad_best_line_low")

        public int adBestLineLow;

        @Override
        @NotNull
        public String toString() {
            return StringDecoder.decode("") + this.slotId + '\'' + StringDecoder.decode("") + this.slotName + '\'' + StringDecoder.decode("") + this.openStatus + StringDecoder.decode("") + this.cacheStrategy + StringDecoder.decode("") + this.loadStrategy + StringDecoder.decode("") + this.nativeSwitch + StringDecoder.decode("") + this.preloadNFlow + StringDecoder.decode("") + this.adBestLineHigh + StringDecoder.decode("") + this.adBestLineLow + StringDecoder.decode("") + this.sequenceFlows + '}';
        }
    }

    public static final class AdUnit implements Serializable {

        @SerializedName("dsp_name")

        @NotNull
        public String dspName = "";

        @SerializedName("ad_unit_id")

        @NotNull
        public String adUnitId = "";

        @SerializedName("bottom_adn_name")

        @NotNull
        public final String bottomAdnName;

        @SerializedName("bottom_ad_id")

        @NotNull
        public String bottomAdId;

        @SerializedName("impressions")

        public int impressions;

        @SerializedName("limit")

        public int limit;

        @SerializedName("ad_error_num")
        public int adErrorNum;

        @SerializedName("ad_size")

        public final String adSize;

        /**
         * Gson calls this no-argument constructor, so a unit whose JSON omits impressions or limit
         * starts at 1 and 1000.
         */
        public AdUnit() {
            this.bottomAdnName = "";
            this.bottomAdId = "";
            this.impressions = 1;
            this.limit = 1000;
            this.adSize = "";
        }

        @NotNull
        public final String getAdUnitId() {
            return this.adUnitId;
        }

        @Override
        @NotNull
        public String toString() {
            return StringDecoder.decode("") + this.dspName + '\'' + StringDecoder.decode("") + this.adUnitId + '\'' + StringDecoder.decode("") + this.impressions + StringDecoder.decode("") + this.limit + StringDecoder.decode("") + this.adSize + '\'' + StringDecoder.decode("") + this.adErrorNum + '}';
        }

        /**
         * A stored 0, as from an explicit "impressions": 0, is replaced by 1 and written back;
         * negative values are returned unchanged.
         */
        public final int getImpressions() {
            if (this.impressions == 0) {
                this.impressions = 1;
            }
            return this.impressions;
        }

        /**
         * Same rule for limit: 0 becomes 1000 and stays so, while other values, negatives
         * included, pass through.
         */
        public final int getLimit() {
            if (this.limit == 0) {
                this.limit = 1000;
            }
            return this.limit;
        }
    }

    public final class ExtraItem implements Serializable {

        @SerializedName("key")

        @Nullable
        public String key;

        @SerializedName("value")

        @Nullable
        public String value;

        @Override
        @NotNull
        public String toString() {
            return StringDecoder.decode("") + this.key + '\'' + StringDecoder.decode("") + this.value + "'}";
        }
    }

    /**
     * Returns the first non-null slot whose slotId equals the argument, or null. A null argument
     * never matches, because entries with a null slotId are skipped.
     */
    @Nullable
    public final SlotConfig findSlot(@Nullable String slotId) {
        if (this.slotList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        for (SlotConfig next : this.slotList) {
            if (next != null) {
                String candidateId = next.slotId;
                if (candidateId != null && Intrinsics.areEqual(candidateId, slotId)) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when extras is null or empty or key is empty. Otherwise it returns the value of
     * the first item with an equal key, and that value may itself be null; with duplicate keys the
     * later items are never reached.
     */
    @Nullable
    public final String findExtraValue(@NotNull String key) {
        if (this.extras != null && this.extras.size() != 0) {
            boolean isEmpty = TextUtils.isEmpty(key);
            if (isEmpty) {
                return null;
            }
            for (ExtraItem item : this.extras) {
                if (item != null && Intrinsics.areEqual(key, item.key)) {
                    return item.value;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * The same first-match search as findSlot, over dspInfoList by name.
     */
    @Nullable
    public final DspInfo findDspInfo(@NotNull String dspName) {
        if (this.dspInfoList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        for (DspInfo next : this.dspInfoList) {
            if (next != null) {
                String candidateName = next.name;
                if (candidateName != null && Intrinsics.areEqual(candidateName, dspName)) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Checks in a fixed order and returns false at the first failure after a warning. For entries,
     * the list index is passed as a format argument, and for ad units both the slot and unit
     * index. The order is: version non-empty, updateInterval in range, dspInfoList non-null,
     * slotList non-empty, then each network entry, then each slot and its units.
     */
    public final boolean isValid() {
        if (TextUtils.isEmpty(this.version)) {
            AppLog.warn(StringDecoder.decode(""));
            Random random = new Random();
            random.nextInt(random.nextInt(this.randomSeed) > 10 ? 12 : 11122);
            return false;
        } else if (this.updateInterval < 60) {
            AppLog.warn(StringDecoder.decode(""));
            return false;
        } else if (this.updateInterval > 86400) {
            AppLog.warn(StringDecoder.decode(""));
            return false;
        } else if (this.dspInfoList == null) {
            AppLog.warn(StringDecoder.decode(""));
            return false;
        } else if (this.slotList != null && !this.slotList.isEmpty()) {
            int size = this.dspInfoList.size();
            for (int i = 0; i < size; i++) {
                DspInfo dspInfo = this.dspInfoList.get(i);
                if (dspInfo == null) {
                    AppLog.warnFormat(StringDecoder.decode(""), Integer.valueOf(i));
                    return false;
                }
                if (TextUtils.isEmpty(dspInfo.name)) {
                    AppLog.warnFormat(StringDecoder.decode(""), Integer.valueOf(i));
                    return false;
                } else {
                    // A lifetime of 0 passes; only negative values are rejected.
                    if (dspInfo.lifetime < 0) {
                        AppLog.warnFormat(StringDecoder.decode(""), Integer.valueOf(i));
                        return false;
                    }
                }
            }
            int size2 = this.slotList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                SlotConfig slotConfig = this.slotList.get(i2);
                if (slotConfig == null) {
                    AppLog.warnFormat(StringDecoder.decode(""), Integer.valueOf(i2));
                    return false;
                } else if (TextUtils.isEmpty(slotConfig.slotId)) {
                    AppLog.warnFormat(StringDecoder.decode(""), Integer.valueOf(i2));
                    return false;
                } else if (TextUtils.isEmpty(slotConfig.slotName)) {
                    AppLog.warnFormat(StringDecoder.decode(""), Integer.valueOf(i2));
                    return false;
                } else if (slotConfig.sequenceFlows == null) {
                    AppLog.warnFormat(StringDecoder.decode(""), Integer.valueOf(i2));
                    return false;
                } else {
                    // An empty sequenceFlows skips this loop, so a slot with no units is still
                    // valid.
                    int size3 = slotConfig.sequenceFlows.size();
                    int i3 = 0;
                    while (i3 < size3) {
                        AdUnit adUnit = slotConfig.sequenceFlows.get(i3);
                        if (adUnit == null) {
                            AppLog.warnFormat(StringDecoder.decode(""), Integer.valueOf(i2), Integer.valueOf(i3));
                            return false;
                        } else if (TextUtils.isEmpty(adUnit.dspName)) {
                            AppLog.warnFormat(StringDecoder.decode(""), Integer.valueOf(i2), Integer.valueOf(i3));
                            return false;
                        } else if (TextUtils.isEmpty(adUnit.adUnitId)) {
                            AppLog.warnFormat(StringDecoder.decode(""), Integer.valueOf(i2), Integer.valueOf(i3));
                            return false;
                        } else {
                            i3++;
                        }
                    }
                }
            }
            return true;
        } else {
            AppLog.warn(StringDecoder.decode(""));
            return false;
        }
    }

    /**
     * These defaults leave slotList empty, so a config built here without JSON fails isValid.
     */
    public AdConfig() {
        this.version = StringDecoder.decode("");
        this.segmentId = "";
        this.updateInterval = 3 * 60 * 60;
        this.dspInfoList = new ArrayList<>();
        this.slotList = new ArrayList<>();
        this.extras = new ArrayList<>();
        this.randomSeed = 12333;
    }

    @Override
    @NotNull
    public byte[] getBytes() {
        // Goes through toString, so the bytes are this bean's Gson JSON in UTF-8.
        byte[] bytes = toString().getBytes(Charsets.UTF_8);
        return bytes;
    }

    @Override
    @NotNull
    public String toString() {
        // Builds a new Gson on each call; by default Gson leaves out null fields such as an absent
        // bottomConfig.
        String json = new Gson().toJson(this);
        return json;
    }
}
