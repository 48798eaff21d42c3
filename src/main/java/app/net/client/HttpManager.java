/*
 * Builds one shared OkHttpClient when the class loads and enqueues asynchronous calls on it. Every
 * request passes through the application interceptors in the order they were added, then through
 * the logging network interceptor. Each call returns its Call so a caller can cancel it, and
 * results reach the given callback on OkHttp's dispatcher thread.
 */
package app.net.client;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import app.AppConfig;
import app.StringTable;
import app.core.DeviceInfo;
import app.network.callback.HttpCallback;
import app.net.interceptor.FormJsonInterceptor;

public class HttpManager {

    /**
     * Shared across all calls of the class rather than kept per request; the retry loop below
     * reads and increments it.
     */
    public static int retryCount = 0;
    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each phase allows 15 seconds before the call fails with a timeout.
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .followRedirects(true);
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // addInterceptor appends to the application chain, so FormJsonInterceptor runs after both
        // lambdas even though it is added after the network interceptor.
        builder
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder1 = request.newBuilder();
                    Request build = builder1.build();
                    return chain.proceed(build);
                })
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Requests made while offline are marked FORCE_CACHE so OkHttp answers them
                    // from cache rather than from the network.
                    if (!DeviceInfo.isNetworkAvailable(AppConfig.appContext)) {
                        request = request.newBuilder()
                                .cacheControl(CacheControl.FORCE_CACHE)
                                .build();
                    }
                    Response response = chain.proceed(request);

                    // The rebuilt responses are not used; the original response is returned
                    if (!DeviceInfo.isNetworkAvailable(AppConfig.appContext)) {
                        response.newBuilder()
                                .header(StringTable.lookup(""), StringTable.lookup("") + "")
                                .removeHeader(StringTable.lookup(""))
                                .build();
                    } else {
                        response.newBuilder()
                                .header(StringTable.lookup(""), StringTable.lookup("") + "")
                                .removeHeader(StringTable.lookup(""))
                                .build();
                    }

                    while (!response.isSuccessful() && retryCount < 0) {
                        retryCount++;
                        // The failed response is closed before proceeding again, since each
                        // response holds its connection until it is closed.
                        response.close();
                        response = chain.proceed(request);
                    }
                    return response;
                })
                .addNetworkInterceptor(logInterceptor)
                .addInterceptor(new FormJsonInterceptor());
        client = builder.build();
    }

    /**
     * enqueueWrapped and enqueueCallback differ only in callback type; both create a new Call for
     * each request, because an OkHttp Call can run only once.
     */
    public static Call enqueueWrapped(Request request, HttpCallback callback) {
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    public static Call enqueueCallback(Request request, Callback callback) {
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(@NotNull String s) {
        }
    }

}
