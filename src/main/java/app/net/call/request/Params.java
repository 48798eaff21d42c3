/*
 * Collects string request parameters in a concurrent map, which RequestFactory turns into a query
 * string or a JSON body.
 */
package app.net.call.request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求参校类
 */
public class Params {

    public ConcurrentHashMap<String, String> values = new ConcurrentHashMap<String, String>();

    public Params() {
        this(null);
    }

    public void put(String key, String val){
        // Null keys or values are dropped silently, which also keeps ConcurrentHashMap from
        // throwing NullPointerException on them.
        if(key != null && val != null) {
            values.put(key, val);
        }
    }

    public Params(Map<String, String> defParams) {

        new ConcurrentHashMap<String, String>();

        if(defParams != null) {
            for (Map.Entry<String, String> item : defParams.entrySet()) {
                put(item.getKey(), item.getValue());
            }
        }
    }
}
