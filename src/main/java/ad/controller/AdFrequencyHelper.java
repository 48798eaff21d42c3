/*
 * Keeps ad counters in shared preferences and uses them to decide whether an ad unit may load or
 * show. Units with adErrorNum of at least 5 get a packed int under their adUnitId: recordShow
 * raises its count and, once the count reaches adErrorNum minus one, stores a future minute;
 * isBlocked compares that minute with the clock, and resetRecord removes the record. Per-list
 * counters under listKeyPrefix are raised by incrementCounter, tested by checkLimit and zeroed by
 * findMatchingIndex, each only when currentScene matches. tryAcquire keeps a date and a daily
 * count per slot index. The static context must be set before getPrefs is called, and init passes
 * it on to PrefsStore.
 */
package ad.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ads.config.AdConfigManager;

import java.util.Date;
import java.util.List;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.jvm.internal.Preconditions;

public final class AdFrequencyHelper {
    /**
     * Name of the preferences file that getPrefs opens for the packed per-unit records.
     */
    public static final String prefsName = StringCipher.decode("");

    @Nullable
    public static Context context;

    @NotNull
    public static String currentScene = StringCipher.decode("");

    @JvmField
    @NotNull
    public static String listKeyPrefix = StringCipher.decode("");

    @JvmField
    @NotNull
    public static String flagKeyPrefix = StringCipher.decode("");
    @JvmField
    @NotNull
    public static String countKeyPrefix = StringCipher.decode("");
    @JvmField
    @NotNull
    public static String dailyKeyPrefix = StringCipher.decode("");

    public static final AdFrequencyHelper INSTANCE = new AdFrequencyHelper();

    public static int magicCode = 12333;

    @JvmStatic
    @SuppressLint("StaticFieldLeak")
    public static final int findMatchingIndex(
            @Nullable String scene,
            @Nullable List<AdConfig.AdUnit> list,
            @Nullable String listName
    ) {
        if(!Preconditions.areEqual(currentScene, scene)) {
            return -1;
        } else {
            boolean match = false;
            int index = -1;

            int n = list.size();
            for (int i = 0; i < n; i++) {
                AdConfig.AdUnit unit = list.get(i);
                Integer impressions = null;
                // A null unit has no impressions and cannot match, but its counter is still reset
                // below.
                if (unit != null) {
                    impressions = unit.getImpressions();
                }
                int stored = PrefsStore.getInt(listKeyPrefix + StringCipher.decode("") + listName
                        + StringCipher.decode("") + i, 0);
                // the first unit whose stored counter equals its impressions is the match
                if (impressions != null && stored == impressions) {
                    if (index == -1) index = i;
                    match = true;
                }
                // The reset comes after the read, so the comparison above sees the old count.
                PrefsStore.putInt(listKeyPrefix + StringCipher.decode("") + listName
                        + StringCipher.decode("") + i, 0);
            }
            AppLog.debug(StringCipher.decode("") + match + StringCipher.decode("") + index);
            // The flag is cleared only after a match and only when it is currently set.
            if (match && PrefsStore.getBoolean(flagKeyPrefix + StringCipher.decode("") + listName, false)) {
                PrefsStore.putBoolean(flagKeyPrefix + StringCipher.decode("") + listName, false);
            }

            return index;
        }
    }

    // packed value: bits 27-31 hold a count, bits 0-26 a time in minutes
    @JvmStatic
    public static final int readCount(String item) {
        SharedPreferences prefs = getPrefs();
        return prefs.getInt(item, 0);
    }

    @Nullable
    public final Context getContext() {
        return context;
    }

    /** Shares the context set by AdSdk.init with PrefsStore, whose counters the helper keeps. */
    @JvmStatic
    public static final void init() {
        // Copies the reference at call time, so a context assigned later does not reach
        // PrefsStore.
        PrefsStore.appContext = context;
    }

    @JvmStatic
    public static final SharedPreferences getPrefs() {
        // Reads the field once, so the null check and the call below use the same reference.
        Context appContext = context;
        if (appContext == null) {
            Preconditions.throwNpe();
            throw null;
        } else {
            SharedPreferences prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            Preconditions.checkNotNullExpressionValue(prefs, StringCipher.decode(""));
            return prefs;
        }
    }

    @JvmStatic
    public static final void resetRecord(@NotNull AdConfig.AdUnit adUnit) {
        Preconditions.checkNotNullParameter(adUnit, StringCipher.decode(""));
        String id = adUnit.adUnitId;
        int num = adUnit.adErrorNum;
        if (id == null) {
            Preconditions.throwNpe();
        }

        int packed = readCount(id);
        if(num >= 5 && packed != 0){

            int currentShow = packed >>> 27;
            int time = packed & 0x07ff_ffff;
            AppLog.debug(StringCipher.decode("") + id + StringCipher.decode("") + currentShow
                    + StringCipher.decode("") + time);
            if( currentShow != 0 || time != 0){
                getPrefs().edit().remove(id).apply();
            }
        }

    }


    @JvmStatic
    public static final boolean isBlocked(@NotNull AdConfig.AdUnit adUnit) {
        Preconditions.checkNotNullParameter(adUnit, StringCipher.decode(""));
        String id = adUnit.adUnitId;
        int num = adUnit.adErrorNum;
        if(num < 5){
            return false;
        }

        if (id == null) {
            Preconditions.throwNpe();
        }

        int packed = readCount(id);

        int timeMinute = packed & 0x07ff_ffff;
        // Minutes since the epoch, the same unit that recordShow stores in the low 27 bits.
        int current = (int) (System.currentTimeMillis() / (1000 * 60));
        if(timeMinute >= current){
            return true;
        } else {
            return false;
        }

    }


    @JvmStatic
    public static final void incrementCounter(@Nullable String slotId, int index) {
        boolean sceneMatches = false;
        if (AdConfigManager.getConfig() != null) {
            if (Preconditions.areEqual(currentScene, AdConfigManager.getConfig().findExtraValue(StringCipher.decode("")))) {
                sceneMatches = true;
            }

            if (sceneMatches) {
                int count = PrefsStore.getInt(listKeyPrefix + StringCipher.decode("") + slotId
                        + StringCipher.decode("") + index, 0);
                PrefsStore.putInt(listKeyPrefix + StringCipher.decode("") + slotId
                        + StringCipher.decode("") + index, count + 1);
                AppLog.debug(StringCipher.decode("") + slotId + StringCipher.decode("") + index
                        + StringCipher.decode("") + count);
            }

        }
    }


    @JvmStatic
    public static final boolean isEnabled(int cacheStyle) {
        if (cacheStyle == 2) {
            AdConfig config = AdConfigManager.getConfig();
            String value = null;
            if (config != null) {
                value = config.findExtraValue(StringCipher.decode(""));
            }
            if (!TextUtils.isEmpty(value)) {
                Integer parsed = Integer.valueOf(value);
                if (parsed != null && parsed == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @JvmStatic
    public static final boolean checkLimit(@Nullable String scene, int limit, @Nullable String listName, int index) {
        if (Preconditions.areEqual(currentScene, scene)) {
            int count = PrefsStore.getInt(listKeyPrefix + StringCipher.decode("") + listName
                    + StringCipher.decode("") + index, 0);
            if (count >= limit) {
                AppLog.debug(StringCipher.decode("") + listName + StringCipher.decode("") + index
                        + StringCipher.decode("") + limit);
                return false;
            }
        }
        return true;
    }

    @JvmStatic
    public static final void recordShow(@NotNull AdConfig.AdUnit adUnit) {
        Preconditions.checkNotNullParameter(adUnit, StringCipher.decode(""));
        String id = adUnit.adUnitId;
        int num = adUnit.adErrorNum;
        if (id == null) {
            Preconditions.throwNpe();
        }
        int packed = readCount(id);
        if(num < 5 ){
            return;
        }
        int currentShow = packed >>> 27;
        int time = packed & 0x07ff_ffff;

        int newShow = currentShow;
        int newTime = time;
        // Below the threshold the stored minute is carried over unchanged.
        if(currentShow < (num -1)){
            newShow = currentShow + 1;

        } else {
            // block for 32 << exponent minutes, exponent capped at 8
            newShow = currentShow + 1;
            int multiFactor = 8;
            int exponent = newShow - num;
            if(exponent >= multiFactor){
                exponent = multiFactor;
                // Stepping the count back holds it at adErrorNum plus 7, so every later call lands
                // on this cap again.
                newShow --;
            }

            int newMinute = (int) ((1 << exponent) * 32);
            newTime = newMinute + (int) (System.currentTimeMillis() / (1000 * 60));
        }
        AppLog.debug(StringCipher.decode("") + id + StringCipher.decode("") + newShow
                + StringCipher.decode("") + newTime);
        // The count goes in the top 5 bits and the minute in the low 27; a count above 31 would be
        // cut by the mask.
        getPrefs().edit().putInt(id, ((newShow & 0x1f) << 27) + ( newTime & 0x07ff_ffff)).apply();

    }


    @JvmStatic
    public static final boolean tryAcquire(@Nullable String slotId, int index, int dailyLimit) {
        String savedDate = PrefsStore.getString(dailyKeyPrefix + StringCipher.decode("") + slotId
                + StringCipher.decode("") + index, "");
        // Dates are compared as text formatted by AppUtils.dateFormat, so any change in that text
        // counts as a new day.
        String today = AppUtils.dateFormat.format(new Date());

        Preconditions.checkNotNullExpressionValue(today, StringCipher.decode(""));
        int snapshot;
        if (Preconditions.areEqual(savedDate, today)) {
            snapshot = PrefsStore.getInt(countKeyPrefix + StringCipher.decode("") + slotId
                    + StringCipher.decode("") + index, 0);
            if (snapshot >= dailyLimit) {
                AppLog.debug(StringCipher.decode("") + snapshot + StringCipher.decode("") + dailyLimit);
                Analytics.track(StringCipher.decode("") + slotId + StringCipher.decode("") + index
                        + StringCipher.decode("") + snapshot + StringCipher.decode("") + dailyLimit);
                return false;
            }
        } else {
            String dateKey = dailyKeyPrefix + StringCipher.decode("") + slotId + StringCipher.decode("") + index;
            String newDate = AppUtils.dateFormat.format(new Date());
            Preconditions.checkNotNullExpressionValue(newDate, StringCipher.decode(""));
            // A write failure is only printed; the count is still reset and the call still returns
            // true.
            try {
                Context prefsContext = PrefsStore.appContext;
                if (prefsContext == null) {
                    Preconditions.throwNpe();
                }
                prefsContext.getSharedPreferences(PrefsStore.PREFS_NAME, Context.MODE_PRIVATE).edit().putString(dateKey, newDate).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrefsStore.putInt(countKeyPrefix + StringCipher.decode("") + slotId + StringCipher.decode("") + index, 0);
        }

        return true;
    }
}
