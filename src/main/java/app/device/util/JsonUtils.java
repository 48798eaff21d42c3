/*
 * Converts objects to and from JSON, using a new Gson instance on each call.
 */
package app.device.util;

import com.google.gson.Gson;

/**
 * json
 */
public class JsonUtils {
    public static String toJson(Object o) {
        // A null object yields an empty string instead of Gson's "null" text.
        if (o == null)
            return "";
        Gson gson = new Gson();
        return gson.toJson(o);
    }

    public static <T> T fromJson(String jsonStr, Class<T> clazz) {
        try {
            Gson gson = new Gson();
            T t = gson.fromJson(jsonStr, clazz);
            return t;
        } catch (Exception e) {
            // Any parse failure is printed and returned to the caller as null.
            e.printStackTrace();
        }
        return null;
    }
}
