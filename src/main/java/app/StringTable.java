/*
 * decode and lookup both forward the string to StringDecoder.decode, so they give the same result.
 */
package app;

import ad.controller.StringDecoder;

/** Another name of ad.controller.StringDecoder. */
public final class StringTable {
    public static String decode(String str) {
        return StringDecoder.decode(str);
    }

    public static String lookup(String str) {
        return StringDecoder.decode(str);
    }
}
