/*
 * Wraps one MMKV instance in a static field for key-value storage. init must run first, since
 * every read and write goes through kv. Values are written according to their runtime type, and
 * objects with no matching type are stored as Gson JSON strings that getObject turns back into a
 * given Type.
 */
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
        // Repeated calls do nothing once kv is set; the instance id is the package name plus a
        // suffix.
        if (kv == null) {
            MMKV.initialize(context);
            kv = MMKV.mmkvWithID(context.getPackageName() + TextHelper.getText(""), 2);
        }
    }


    public static String getString(String key) {
        return kv.decodeString(key, "");
    }


    /**
     * Dispatches on the value's runtime class. Unlisted types such as Short, and null, fall to the
     * JSON branch, where Gson writes null as the text "null". Serialization errors are swallowed,
     * which leaves the key unchanged.
     */
    public static void put(String key, Object value) {
        if (value instanceof String) {
            kv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            kv.encode(key, (int) value);
        } else if (value instanceof Boolean) {
            kv.encode(key, (boolean) value);
        } else if (value instanceof Float) {
            kv.encode(key, (float) value);
        } else if (value instanceof Long) {
            kv.encode(key, (long) value);
        } else if (value instanceof Double) {
            kv.encode(key, (double) value);
        } else if (value instanceof byte[]) {
            kv.encode(key, (byte[]) value);
        } else {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(value);
                kv.encode(key, json);
            } catch (Exception ignored) {
            }
        }
    }


    public static Boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    /**
     * Returns null when the key is missing or empty, or when Gson cannot parse the stored text
     * into type.
     */
    public static <T> T getObject(String key, Type type) {
        try {
            String json = kv.decodeString(key, "");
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
