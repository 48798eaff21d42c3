/*
 * Builds OkHttp requests from a URL and RequestParams: buildRequest appends each parameter to the
 * URL for a GET, and buildDefaultRequest puts the parameters in a form body for a POST. Both call
 * addCommonHeaders, which reads the package version through AppConfig.appContext, so that context
 * must be set before either builder runs.
 */
package app.net.request;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;

import app.core.AppLogger;
import app.core.DeviceInfo;
import app.client.sdk.main.AppConfig;
import app.client.sdk.main.StringTable;

// Request 工厂类
public class RequestFactory {
    static {
        MediaType.parse(StringTable.getString(""));
    }
    public static Request buildRequest(String url, RequestParams params) {
        // The URL is followed by one separator, then key, separator, value and separator for each
        // parameter, in the iteration order of the ConcurrentHashMap.
        StringBuilder requestParams = new StringBuilder(url).append(StringTable.getString(""));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                requestParams.append(entry.getKey())
                        .append(StringTable.getString(""))
                        .append(entry.getValue())
                        .append(StringTable.getString(""));
            }
        }
        // Logs the same trimmed URL that is used below. With null or empty params, substring
        // removes the one character that follows the URL.
        AppLogger.instance.logDebugMessage(StringTable.getString("") + requestParams.substring(0, requestParams.length() - 1));
        Request.Builder requestBuilder = new Request.Builder();
        addCommonHeaders(requestBuilder);
        // The last appended separator is cut off
        return requestBuilder.url(requestParams.substring(0, requestParams.length() - 1))
                .get()
                .build();
    }
    public static Request buildDefaultRequest(String url, RequestParams params) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        StringBuilder requestParams = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.params.entrySet()) {
                // Each pair goes into the form body, which FormJsonInterceptor may later turn into
                // JSON when the method matches.
                bodyBuilder.add(entry.getKey(), entry.getValue());
                requestParams.append(entry.getKey())
                        .append(StringTable.getString(""))
                        .append(entry.getValue())
                        .append(StringTable.getString(""));
            }
        }
        FormBody body = bodyBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        addCommonHeaders(requestBuilder);
        return requestBuilder.url(url)
                .post(body)
                .build();
    }

    public static void addCommonHeaders(Request.Builder requestBuilder) {
        // 添加其他通用的Header信息
        PackageManager packageManager = AppConfig.appContext.getPackageManager();
        // A versionCode of 0 and an empty versionName are sent if the package lookup fails,
        // because the exception is only printed.
        int versionCode = 0;
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo( AppConfig.appContext.getPackageName(), 0);
            versionCode =packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String deviceId = DeviceInfo.downloadParams(AppConfig.appContext);
        // Seven headers are added; their names and some values come from StringTable, and the rest
        // are the package name, version name, version code and device value.
        requestBuilder.addHeader(StringTable.getString(""), StringTable.getString(""))
                .addHeader(StringTable.getString(""), AppConfig.appContext.getPackageName())
                .addHeader(StringTable.getString(""), versionName)
                .addHeader(StringTable.getString(""), String.valueOf(versionCode))
                .addHeader(StringTable.getString(""), StringTable.getString(""))
                .addHeader(StringTable.getString(""), deviceId)
                .addHeader(StringTable.getString(""), StringTable.getString(""));
    }
}
