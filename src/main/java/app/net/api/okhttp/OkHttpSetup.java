/*
 * Builds one OkHttpClient when the class is first loaded and keeps it in the static client field,
 * which enqueue uses for every asynchronous call. The client has 15-second timeouts, follows
 * redirects and runs a pass-through interceptor, then an interceptor that forces cache use while
 * offline and can retry failed responses. A network interceptor logs bodies to a logger that
 * discards them. In debug builds the client also gets ActivityGuard's socket factory and trust
 * manager and a second body logger. The retry loop depends on the static retryCount, which is
 * shared by all requests.
 */
package app.net.api.okhttp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import app.sdk.core.base.platform.device.ActivityGuard;
import app.device.util.AppUtils;
import app.device.util.DebugLog;
import app.net.call.async.AsyncCallback;
import app.util.strings.StringDecoder;

public class OkHttpSetup {

    static {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.connectTimeout(15, TimeUnit.SECONDS);
        okBuilder.writeTimeout(15, TimeUnit.SECONDS);
        okBuilder.readTimeout(15, TimeUnit.SECONDS);
        okBuilder.followRedirects(true);

        HttpLoggingInterceptor cacheLoggingInterceptor = new HttpLoggingInterceptor(new SilentLogger());
        cacheLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        okBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Rebuilds the request without changes and passes it on.
                Request.Builder requestBuilder = chain.request().newBuilder();
                return chain.proceed(requestBuilder.build());
            }
        }).addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // With no network, FORCE_CACHE makes OkHttp answer only from its cache, and it
                // returns a 504 response when nothing is cached.
                if (!AppUtils.isNetworkAvailable()) {
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                }

                Response originalResponse = chain.proceed(request);
                if (!AppUtils.isNetworkAvailable()) {
                    originalResponse.newBuilder()
                            .header(StringDecoder.decode(""), StringDecoder.decode("") + "")
                            .removeHeader(StringDecoder.decode(""))
                            .build();
                } else {
                    originalResponse.newBuilder()
                            .header(StringDecoder.decode(""), StringDecoder.decode("") + "")
                            .removeHeader(StringDecoder.decode(""))
                            .build();
                }

                // retryCount starts at the int default of 0, so this loop runs only if it has been
                // made negative elsewhere; at -2 a failing request is retried at most twice.
                while (!originalResponse.isSuccessful() && getRetryCount() < 0) {
                    incrementRetryCount();
                    // Releases the failed response's body and connection before the next attempt
                    // on the same chain.
                    originalResponse.close();
                    originalResponse = chain.proceed(request);
                }
                return originalResponse;
            }
        }).addNetworkInterceptor(cacheLoggingInterceptor);

        if(DebugLog.debugEnabled) {
            okBuilder.sslSocketFactory(ActivityGuard.getSslSocketFactory(), ActivityGuard.getTrustManager());

            HttpLoggingInterceptor.Logger defInterLogger = new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                }
            };

            // Added last as an application interceptor, also with a logger that drops every line.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(defInterLogger);
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okBuilder.addInterceptor(interceptor);
        }

        // enqueue requires this build to have run, which class loading guarantees before any
        // static method call.
        client = okBuilder.build();
    }

    public static int retryCount;

    public static int getRetryCount() {
        return retryCount;
    }

    /**
     * Post-increment returns the old value, so from -2 it returns -2 and leaves -1.
     */
    public static int incrementRetryCount() {
        return retryCount++;
    }

    public static OkHttpClient client;

    /**
     * The callback runs on OkHttp's dispatcher threads, and the returned Call can be cancelled,
     * though HttpRequests ignores it.
     */
    public static Call enqueue(Request request, AsyncCallback callback) {
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * Accepts log lines and drops them, so body logging produces no output.
     */
    public static class SilentLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
        }
    }
}
