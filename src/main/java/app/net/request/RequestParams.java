/*
 * Holds request parameters in a ConcurrentHashMap, which rejects nulls, so addParam silently skips
 * a null key or value. The Map constructor copies entries through addParam, and a repeated key
 * overwrites the earlier value.
 */
package app.net.request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// 请求参数类
public class RequestParams {
    public ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();

    public RequestParams() {
        this(null);
    }
    public void addParam(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }
    public RequestParams(Map<String, String> source) {
        if (source != null) {
            for (Map.Entry<String, String> entry : source.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
    }
}
