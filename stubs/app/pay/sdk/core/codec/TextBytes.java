// Stand-in for the Alipay SDK's text codec (app.pay.sdk = renamed Alipay SDK internals): Base64 text to bytes.
package app.pay.sdk.core.codec;

import android.util.Base64;

public class TextBytes {

    public static byte[] toBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
