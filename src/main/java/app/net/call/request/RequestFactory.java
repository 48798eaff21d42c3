/*
 * Builds OkHttp Request objects from a URL and Params. GET appends the parameters as an encoded
 * query string, and POST sends them as a flat JSON object. Both log what they built before
 * returning.
 */
package app.net.call.request;

import android.net.Uri;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.util.FeatureSwitch;
import app.util.strings.StringDecoder;

/**
 * 请求生成 类
 */
public class RequestFactory {

    static {
        MediaType.parse(StringDecoder.decode(""));
    }

    /**
     * 生成Get请求
     */
    public static Request buildGet(String url, Params values) {

        StringBuilder base = new StringBuilder(url);
        base.append(StringDecoder.decode(""));
        if (values != null) {

            // Each value is URL-encoded with Uri.encode, but keys are appended as given. Pair
            // order follows the ConcurrentHashMap's iteration, not insertion order.
            for (Map.Entry<String, String> entry : values.values.entrySet()) {

                base.append(entry.getKey());
                base.append(StringDecoder.decode(""));
                base.append(Uri.encode(entry.getValue()));
                base.append(StringDecoder.decode(""));
            }
        }

        FeatureSwitch.infoSecondary(StringDecoder.decode("") + base.substring(0, base.length() - 1));
        // The same trimmed string, with its last character dropped, is both logged and used as the
        // URL.
        return new Request.Builder().url(base.substring(0, base.length() - 1)).get().build();
    }

    /**
     * 生成POST请求
     */
    public static Request buildPost(String url, Params values) {

        MediaType type = MediaType.parse(StringDecoder.decode(""));
        RequestBody body = null;
        JSONObject obj = new JSONObject();
        // values must be non-null here, whereas buildGet accepts null Params.
        for (Map.Entry<String, String> entry : values.values.entrySet()) {
            try {
            obj.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                // A JSONException for one entry is printed and that entry is skipped, while the
                // remaining entries still go into the body.
                e.printStackTrace();
            }
        }

        body = RequestBody.create(type, obj.toString());

        FeatureSwitch.logDebug(StringDecoder.decode("") + obj.toString());
        return new Request.Builder().
                url(url).
                post(body).
                build();
    }

}
