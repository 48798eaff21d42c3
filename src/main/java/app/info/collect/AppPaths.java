/*
 * Supplies app and device fields as plain strings, and converts a JSON object into a flat string
 * map.
 */
package app.info.collect;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.pay.sdk.core.runtime.AdReport;

/**
 * App and device fields sent by {@link InfoCollector}.
 */
public class AppPaths {

    /**
     * The report argument is not used; a null context gives an empty string.
     */
    public static String getAppId(AdReport report, Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getDeviceType() {
        return Build.MODEL;
    }

    public static String getPackageListKey() {
        return "package_list";
    }

    /**
     * The key is ignored, and the result is always an empty string.
     */
    public static String getPackageList(String key) {
        return "";
    }

    /**
     * Nested objects and numbers are stored as their optString text.
     */
    public static Map<String, String> toMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }
}
