/*
 * Reads one configuration string from the shared preferences that PrefsHelper opens, and falls
 * back to a built-in default value.
 */
package app.device.util;

import android.content.Context;
import android.text.TextUtils;

import app.reflect.StringResources;

/**
 * 配置类 普通配置
 */
public class PrefConfig {

    public static final String PREFS_NAME = StringResources.StringDecoder.decode("");
    public static final String DEFAULT_VALUE = StringResources.StringDecoder.decode("");

    static {
        StringResources.StringDecoder.decode("");
        StringResources.StringDecoder.decode("");
        StringResources.StringDecoder.decode("");
    }

    public static String getConfigValue(Context context) {
        String result = DEFAULT_VALUE;
        // This needs PrefsHelper.init to have run first; if it has not, getString catches the
        // failure and returns an empty string, so DEFAULT_VALUE is used.
        String cResult = PrefsHelper.getString(PREFS_NAME, "");
        if (!TextUtils.isEmpty(cResult)) {
            result = cResult;
        }
        return result;
    }

}
