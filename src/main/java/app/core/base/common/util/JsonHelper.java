package app.core.base.common.util;

import app.device.util.JsonUtils;

/** {@link JsonUtils#fromJson} under the name WeChatPay uses. */
public class JsonHelper {

    public static <T> T fromJson(String json, Class<T> type) {
        return JsonUtils.fromJson(json, type);
    }
}
