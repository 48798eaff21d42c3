/*
 * Bridges OkHttp's background callbacks to a ResponseCallback on the Android main thread.
 * onFailure and onResponse log the call, then post a Runnable to a main-looper Handler, so every
 * ResponseCallback method runs on the main thread. On a response, the body is read and matching
 * header values are collected before posting. deliver then passes the raw text on, decodes it with
 * StringCodec when the request asks for that, parses it into responseType when one is set, and
 * ends with onSuccess followed by onFinish.
 */
package app.net.call.async;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import app.device.util.FeatureSwitch;
import app.device.util.JsonUtils;
import app.device.util.StringCodec;
import app.net.call.callback.ApiRequest;
import app.net.call.callback.HeaderCallback;
import app.net.call.callback.ResponseCallback;
import app.net.call.error.ApiException;
import app.util.strings.StringDecoder;

/**
 * OKHttp返回回调类
 */
public class AsyncCallback implements Callback {

    private Handler handler;
    private ResponseCallback callback;
    private ApiRequest request;
    private final String headerName;
    private Class<?> responseType;

    public AsyncCallback(ApiRequest request) {

        StringDecoder.decode("");
        StringDecoder.decode("");
        headerName = StringDecoder.decode("");
        callback = request.callback;
        this.request = request;
        responseType = request.responseType;
        // Bound to the main looper so that Runnables posted from OkHttp's worker thread run on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(final Call call, final IOException e) {

        FeatureSwitch.infoSecondary(StringDecoder.decode("")
                + call.request().url() + StringDecoder.decode("") + e.getMessage() + StringDecoder.decode("") + System.currentTimeMillis()
                + StringDecoder.decode("") + call.request().method());
        handler.post(new Runnable() {

            @Override
            public void run() {

                // A failure reports status -1 and an ApiException with code -1 wrapping the
                // IOException, followed by onFinish.
                callback.onStatus(-1);
                callback.onError(new ApiException(-1, e));
                finish();
            }
        });
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {

        // The body is read here, off the main thread, because string() blocks and consumes the
        // stream, which can be read only once.
        final String body = response.body().string();
        final String method = response.request().method();

        FeatureSwitch.infoSecondary(StringDecoder.decode("") + call.request().url() +
                StringDecoder.decode("") + body + StringDecoder.decode("") + System.currentTimeMillis()
                + StringDecoder.decode("") + method + StringDecoder.decode("") + response.code());
        final ArrayList<String> headerValues = extractHeaders(response.headers());
        handler.post(new Runnable() {

            @Override
            public void run() {

                // On the main thread the status code comes first, then deliver (raw string,
                // success, finish), then headers, so a HeaderCallback gets onHeaders after
                // onFinish.
                callback.onStatus(response.code());

                deliver(body);

                if (callback instanceof HeaderCallback) {
                    ((HeaderCallback) callback).onHeaders(headerValues);
                }
            }
        });
    }

    /**
     * 请求完成
     */
    private void finish() {
        if(callback != null) {
            callback.onFinish();
        }
    }

    /**
     * 获取请求头。
     */
    private ArrayList<String> extractHeaders(Headers headers) {

        ArrayList<String> headerValues = new ArrayList<String>();
        for (int i = 0; i < headers.size(); i++) {

            String header = headers.name(i);
            // Names are matched case-insensitively. Each repeated header adds its value in
            // response order, and no match gives an empty list.
            if (header.equalsIgnoreCase(headerName)) {

                headerValues.add(headers.value(i));
            }
        }

        return headerValues;
    }

    /**
     * 数据解析
     */
    private void deliver(Object result) {

        if(callback == null) {
            return;
        }

        // An empty or whitespace-only body counts as an error with code -1 and an empty payload.
        // In that case onRawString and onSuccess are skipped.
        if(result == null || result.toString().trim().equals("")) {

            callback.onError(new ApiException(-1, ""));
            finish();
            return;
        }

        String resultStr = result.toString();
        callback.onRawString(resultStr);

        // With no responseType, the text is passed on as a String, decoded first when
        // request.decrypt is set. Otherwise it is decoded the same way and parsed from JSON into
        // responseType.
        if(responseType == null) {
            if(request.decrypt) {
                callback.onSuccess(StringCodec.decodeText(resultStr));
            } else {
                callback.onSuccess(resultStr);
            }
            finish();
        } else {
            Object object = JsonUtils.fromJson(request.decrypt ? StringCodec.decodeText(resultStr) : resultStr, responseType);
            callback.onSuccess(object);
            finish();
        }
    }
}
