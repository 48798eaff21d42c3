/*
 * Keeps per-index integers, boolean flags and timestamps in the shared preferences store, with
 * each key formed as a prefix plus the index. getOrCreateValue seeds a random value on first use.
 * It then drifts that value by a random step for each full ten minutes since the index's stored
 * time, and saves the new value and, when it changed, a fresh timestamp. An index with no stored
 * time measures from the app's install time.
 */
package app.ads.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Random;

import app.startup.AppInitializer;
import app.util.strings.StringDecoder;

public class PrefCounter {
    public static final String valueKeyPrefix = StringDecoder.decode("");
    public static final String flagKeyPrefix = StringDecoder.decode("");
    public static final String timeKeyPrefix = StringDecoder.decode("");

    public static long getLastTimeMillis(int index) {
        Context context = AppInitializer.getInstance().getContext();
        long installTime = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed package lookup leaves 0 here, so ClickTracker's install time becomes the
        // fallback.
        if (installTime <= 0) {
            installTime = ClickTracker.getInstallTime();
        }
        long value = SharedPrefsHelper.getInstance(context).getLong(timeKeyPrefix + index, installTime);
        return value;
    }

    public static boolean getFlag(int index) {
        Context context = AppInitializer.getInstance().getContext();
        boolean r = SharedPrefsHelper.getInstance(context).getBoolean(flagKeyPrefix + index, false);
        return r;
    }

    public static int getOrCreateValue(int index) {
        Context context = AppInitializer.getInstance().getContext();
        int storedValue = SharedPrefsHelper.getInstance(context).getInt(valueKeyPrefix + index, -1);
        long delta = System.currentTimeMillis() - PrefCounter.getLastTimeMillis(index);
        // 每经过 10 分钟随机变动一次
        int diffMins = (int) ((Math.abs(delta) / 1000) / (60 * 10));
        Random random = new Random();
        int value = storedValue;
        if (value == -1) {
            int next = random.nextInt(10000);
            // nextInt(10000) % 9001 gives 0 to 9000, so a first value lands between 1000 and
            // 10000.
            value = next % 9001 + 1000;
        }
        for (int i = 0; i < diffMins; ++i) {
            int next = random.nextInt(20);
            // Each step adds between -2 and 17, since next is below 20 and % 23 leaves it
            // unchanged.
            value += next % 23 - 2;
        }
        if (value != -1 && value != storedValue) {
            PrefCounter.saveTime(index);
        }
        PrefCounter.saveValue(index, value);
        return value;
    }

    public static void saveTime(int index) {
        Context context = AppInitializer.getInstance().getContext();
        SharedPrefsHelper.getInstance(context).putLong(timeKeyPrefix + index, System.currentTimeMillis());
    }

    public static void saveValue(int index, int value) {
        Context context = AppInitializer.getInstance().getContext();
        SharedPrefsHelper.getInstance(context).putInt(valueKeyPrefix + index, value);
    }

    public static void saveFlag(int index, boolean value) {
        Context context = AppInitializer.getInstance().getContext();
        SharedPrefsHelper.getInstance(context).putBoolean(flagKeyPrefix + index, value);
    }
}
