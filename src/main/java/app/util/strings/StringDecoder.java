/*
 * Both methods hand the string unchanged to ad.controller.StringDecoder.decode and return its
 * result.
 */
package app.util.strings;

/** Another name of ad.controller.StringDecoder. */
public final class StringDecoder {
    public static String decode(String str) {
        return ad.controller.StringDecoder.decode(str);
    }

    public static String decodeLocalOnly(String str) {
        return ad.controller.StringDecoder.decode(str);
    }
}
