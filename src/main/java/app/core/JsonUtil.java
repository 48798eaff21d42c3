package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.device.util.JsonUtils;

/** Gson helpers under the name the payment code uses; fromJson/toJson are {@link JsonUtils}'s. */
public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> type) {
        return JsonUtils.fromJson(json, type);
    }

    public static String toJson(Object o) {
        return JsonUtils.toJson(o);
    }

    public static JsonElement toJsonTree(Object o) {
        return new Gson().toJsonTree(o);
    }

    public static JsonElement ToJson(Object o) {
        return toJsonTree(o);
    }
}
