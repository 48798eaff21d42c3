package app.net.sdk.core.util;

import org.json.JSONObject;

/** JSON helpers for the order server's replies (PaymentManager). */
public class DownloadListener {

    /** The reply as a JSON object, null when it is not one. */
    public static JSONObject parseJson(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }

    /** The string under key in the JSON object json, "" when there is none. */
    public static String getString(String json, String key) {
        JSONObject object = parseJson(json);
        return object == null ? "" : object.optString(key);
    }
}
