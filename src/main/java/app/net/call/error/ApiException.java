/*
 * Carries a numeric code and any payload for a failed request, such as an IOException or an empty
 * string.
 */
package app.net.call.error;

import app.util.strings.StringDecoder;

/**
 * 网络请求异常
 */
public class ApiException extends Exception {

    public int code;
    public Object payload;

    public ApiException(final int code, Object e) {
       this.code = code;
       this.payload = e;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + code + StringDecoder.decode("") + payload + "";
    }
}
