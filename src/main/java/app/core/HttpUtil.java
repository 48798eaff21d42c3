package app.core;

import app.device.util.StringCodec;

/**
 * The payload codec of the files the app keeps on its server (gzip + hex, {@link StringCodec}) under the
 * names the payment code uses: encode/encrypt/toParams/createJsonBody = encodeText, decrypt/parseJson = decodeText.
 * Stack A decodes the same files with StringCodec.decodeText (AsyncCallback) and TokenManager writes them with
 * StringCodec.encodeText.
 */
public class HttpUtil {

    public static String encode(String text) {
        return StringCodec.encodeText(text);
    }

    public static String encrypt(String text) {
        return StringCodec.encodeText(text);
    }

    public static String toParams(String text) {
        return StringCodec.encodeText(text);
    }

    public static String createJsonBody(String json) {
        return StringCodec.encodeText(json);
    }

    public static String decrypt(String text) {
        return StringCodec.decodeText(text);
    }

    public static String parseJson(String text) {
        return StringCodec.decodeText(text);
    }
}
