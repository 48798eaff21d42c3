/*
 * Rewrites requests whose method equals TARGET_METHOD: a form body becomes a JSON object of its
 * fields, which is logged and then either encrypted with CryptoUtils or sent as plain JSON,
 * depending on a marker field. The rebuilt or original body is reattached as a POST before the
 * chain proceeds, and requests with any other method pass through unchanged.
 */
package app.net.interceptor;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.core.AppLogger;
import app.network.crypto.CryptoUtils;
import app.client.sdk.main.StringTable;

public class FormJsonInterceptor implements Interceptor {
    public static final String TARGET_METHOD =StringTable.getString("");
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (TARGET_METHOD.equals(request.method())) {
            MediaType mediaType = MediaType.parse(StringTable.getString(""));
            // Only form bodies are converted; any other non-null body is reattached below
            // unchanged.
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                // A HashMap keeps one value per name, so a repeated form field keeps only its last
                // value; fields a=1 then a=2 become {"a":"2"}.
                Map<String,String> map = new HashMap<>();
                for(int i = 0;i < formBody.size();i++){
                    map.put(formBody.name(i),formBody.value(i));
                }
                Gson gson = new Gson();
                // The body is encrypted only when the marker key is absent; otherwise the key is dropped
                boolean isEncrypt = false;
                if (!map.containsKey(StringTable.getString(""))) {
                    isEncrypt = true;
                } else {
                    map.remove(StringTable.getString(""));
                }
                String json = gson.toJson(map);
                AppLogger.instance.logPrimaryMessage(StringTable.getString("") + request.url());
                AppLogger.instance.logPrimaryMessage(StringTable.getString("") + json);
                if (isEncrypt) {
                    // 加密
                    String encrypt = CryptoUtils.encrypt(json);

                    AppLogger.instance.logPrimaryMessage(StringTable.getString("") + encrypt);

                    String sign = CryptoUtils.sign(encrypt);
                    AppLogger.instance.logPrimaryMessage(StringTable.getString("") + sign);

                    // 构建POST请求
                    body = RequestBody.create(mediaType, encrypt);
                } else {
                    // 构建POST请求
                    body = RequestBody.create(mediaType, json);
                }
            }
            // A request with no body is left as it is; otherwise it is rebuilt as a POST carrying
            // the possibly rewritten body.
            if (body != null) {
                request = request.newBuilder()
                        .post(body)
                        .build();
            }
        }
        return chain.proceed(request);
    }
}
