package app.device.util2;

import android.content.Context;
import android.text.TextUtils;

import app.center.text.TextHelper;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

public class PreferenceUtil {

    public static MMKV kv;

    public static void init(Context context) {
        if (kv == null) {
            MMKV.initialize(context);
            kv = MMKV.mmkvWithID(context.getPackageName() + TextHelper.getText(""), 2);
        }
    }


    public static String getString(String key) {
        return kv.O8〇oO8〇88(key, "");
    }


    public static void put(String key, Object value) {
        if (value instanceof String) {
            kv.〇Ooo(key, (String) value);
        } else if (value instanceof Integer) {
            kv.O8〇oO8〇88(key, (int) value);
        } else if (value instanceof Boolean) {
            kv.〇Ooo(key, (boolean) value);
        } else if (value instanceof Float) {
            kv.O8〇oO8〇88(key, (float) value);
        } else if (value instanceof Long) {
            kv.O8〇oO8〇88(key, (long) value);
        } else if (value instanceof Double) {
            kv.O8〇oO8〇88(key, (double) value);
        } else if (value instanceof byte[]) {
            kv.O8〇oO8〇88(key, (byte[]) value);
        } else {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(value);
                kv.〇Ooo(key, json);
            } catch (Exception ignored) {
            }
        }
    }


    public static Boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return kv.O8〇oO8〇88(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return kv.O8〇oO8〇88(key, defaultValue);
    }

    public static <T> T getObject(String key, Type type) {
        try {
            String json = kv.O8〇oO8〇88(key, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        } catch (Exception ignored) {
        }
        return null;
    }

}
