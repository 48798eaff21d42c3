/*
 * Keeps the floating-window switch and its play counter in the named store through
 * SharedPrefsHelper, and judges install age from PackageInfo. Every read and write looks up the
 * store again with the AppInitializer context.
 */
package app.ads.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.startup.AppInitializer;

/**
 * 悬浮窗开关与悬浮窗播放次数（默认 SharedPreferences 中的独立文件）。
 */
public class FocusPrefs {

    public static final String PREFS_NAME = "float_window";
    public static final String KEY_ENABLED = "float_enabled";
    public static final String KEY_COUNTER = "float_play_count";
    /** 安装满一天后视为老用户 */
    public static final long EXPIRE_MILLIS = 24L * 60 * 60 * 1000;

    public static SharedPrefsHelper prefs() {
        return SharedPrefsHelper.getNamedInstance(PREFS_NAME, AppInitializer.getInstance().getContext());
    }

    public static boolean isEnabled() {
        // Off until something calls setEnabled(true).
        return prefs().getBoolean(KEY_ENABLED, false);
    }

    public static void setEnabled(boolean enabled) {
        prefs().putBoolean(KEY_ENABLED, enabled);
    }

    public static int getCounter() {
        return prefs().getInt(KEY_COUNTER, 0);
    }

    public static void incrementCounter() {
        // The counter starts from 0 when unset, so the first call stores 1.
        prefs().putInt(KEY_COUNTER, getCounter() + 1);
    }

    public static boolean isExpired() {
        Context context = AppInitializer.getInstance().getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The test is strictly greater. An install exactly 24 h old (86,400,000 ms) is not
            // expired, while one 25 h old (90,000,000 ms) is.
            return System.currentTimeMillis() - info.firstInstallTime > EXPIRE_MILLIS;
        } catch (Exception e) {
            // Any failure of the package lookup counts as a new install.
            return false;
        }
    }
}
