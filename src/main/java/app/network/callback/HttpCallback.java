/*
 * Bridges OkHttp's worker-thread callbacks to a BaseHandler on the Android main thread. onFailure
 * logs the error and posts code -1 with an ApiException. onResponse reads the body and the
 * matching header values on the worker thread, then posts a task that sets the HTTP code, runs
 * handleResult and, for a ListHandler, passes it the header values. handleResult optionally
 * decrypts the body, stores it with setKey, hands over either the raw string or a Gson-parsed
 * object, and ends with finish, which calls onFinish.
 */
package app.network.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;

import app.StringTable;
import app.core.AppLogger;
import app.core.HttpUtil;
import app.net.core.BaseHandler;
import app.net.core.ListHandler;
import app.net.core.RequestConfig;
import app.net.error.ApiException;

public class HttpCallback implements Callback {
    public RequestConfig config;
    /**
     * Header name matched case-insensitively by getHeaderValues; fixed at construction.
     */
    public final String headerName;
    public Handler mainHandler;
    public BaseHandler handler;
    public Class<?> dataClass;

    public HttpCallback(RequestConfig cfg) {
        StringTable.decode("");
        StringTable.decode("");
        this.headerName = StringTable.decode("");
        this.handler = cfg.handler;
        this.config = cfg;
        this.dataClass = cfg.type;
        // Bound to the main looper, so every posted task runs on the UI thread whatever thread
        // OkHttp calls back on.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppLogger.instance.logDebugMessage(StringTable.decode("") + call.request().url() + StringTable.decode("") + e.getMessage() + StringTable.decode("") + System.currentTimeMillis() + StringTable.decode("") + call.request().method());

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null handler skips everything, finish included.
                if (handler == null) return;
                // Code -1 marks a transport failure, since no HTTP status exists here.
                handler.setCode(-1);
                handler.handle(new ApiException(-1, e));
                finish();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() consumes the body stream, so it is read once here on the worker thread and
        // captured for the posted task.
        final String responseBody = response.body().string();
        final String method = response.request().method();
        final HttpUrl url = call.request().url();

        AppLogger.instance.logDebugMessage(StringTable.decode("") + url + StringTable.decode("") + responseBody + StringTable.decode("") + System.currentTimeMillis() + StringTable.decode("") + method + StringTable.decode("") + response.code());
        // Headers are collected before posting so the task only touches plain lists.
        final ArrayList<String> list = getHeaderValues(response.headers());
        mainHandler.post(() -> {
                if (handler == null) return;
                handler.setCode(response.code());

                // handleResult ends with finish(), so onFinish runs before handleList below.
                handleResult(responseBody, url);

                if (handler instanceof ListHandler) {
                    ((ListHandler) handler).handleList(list);
                }

            }
        );
    }

    public final void finish(){
        if (handler != null) {
            handler.onFinish();
        }
    }

    /**
     * Keeps every value whose name equals headerName, duplicates included and in header order;
     * returns an empty list when none match.
     */
    public final ArrayList<String> getHeaderValues(Headers headers) {
        ArrayList<String> list = new ArrayList<>();
        for(int i = 0; i < headers.size(); i++) {
            if (headers.name(i).equalsIgnoreCase(headerName)) {
                list.add(headers.value(i));
            }
        }
        return list;
    }

    /**
     * Handle the json result and parse it into the specified dataType.
     */
    public final void handleResult(Object body, HttpUrl url) {
        if (handler == null) return;

            // A null, empty or whitespace-only body takes the else branch and reports
            // ApiException(-1, "").
            if (body != null && !body.toString().trim().equals("")) {
                String json = body.toString();
                if (config.decrypt) {
                    json = HttpUtil.decrypt(json);
                }
                // setKey receives the text after decryption and before any parsing.
                handler.setKey(json);
                if (dataClass == null) {
                    handler.handle(json);
                } else {
                    // parseJson returns null on a parse error, so the handler may receive null
                    // here.
                    Object response = parseJson(json,dataClass, url);
                    handler.handle(response);
                }

                finish();
            } else {
                handler.handle(new ApiException(-1, ""));
                finish();
            }


    }

    /**
     * Creates a new Gson per call; any exception is logged with the URL and turned into a null
     * result instead of being thrown.
     */
    public static <T> T parseJson(String json, Class<T> t, HttpUrl url) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, t);
        } catch (Exception e) {
            AppLogger.instance.logMessage(StringTable.decode("") + Log.getStackTraceString(e));
            AppLogger.instance.logMessage(StringTable.decode("") + url);
            e.printStackTrace();
            return null;
        }
    }
}
