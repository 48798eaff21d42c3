/*
 * Sends a JSON body by POST through one shared OkHttp client and reports the outcome to a
 * BaseHandler on OkHttp's callback thread. Request-building errors and network failures both reach
 * the handler as an ApiException with code -1. Any answer from the server first sets the HTTP code
 * on the handler. The handler then gets the body text for a 2xx status, or otherwise an
 * ApiException with the status and body.
 */
package app.logging;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.net.core.BaseHandler;
import app.net.error.ApiException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** POSTs JSON text to a URL (the device record of RegisterHelper); the reply goes to the handler. */
public class JsonSender {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static void send(String url, String json, final BaseHandler<String> handler) {
        Request request;
        try {
            // A null json is sent as an empty body. A malformed URL throws here, and the error is
            // reported instead of the call being made.
            request = new Request.Builder().url(url).post(RequestBody.create(JSON, json == null ? "" : json)).build();
        } catch (Exception e) {
            if (handler != null) {
                handler.handle(new ApiException(-1, e));
            }
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (handler != null) {
                    handler.handle(new ApiException(-1, e));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // string() reads the whole body and closes it, and this happens before the handler
                // check.
                String text = response.body() != null ? response.body().string() : "";
                if (handler == null) {
                    return;
                }
                handler.setCode(response.code());
                if (response.isSuccessful()) {
                    handler.handle(text);
                } else {
                    handler.handle(new ApiException(response.code(), text));
                }
            }
        });
    }
}
