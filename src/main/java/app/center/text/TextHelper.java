/*
 * Both methods pass the string unchanged to StringDecoder.decode and return its result.
 */
package app.center.text;

import ad.controller.StringDecoder;

/** Another name of ad.controller.StringDecoder. */
public final class TextHelper {
    public static String getText(String str) {
        return StringDecoder.decode(str);
    }

    public static String decode(String str) {
        return StringDecoder.decode(str);
    }
}
