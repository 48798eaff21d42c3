/*
 * Passes the string straight to StringDecoder.decode and returns its result.
 */
package app.client.sdk.main;

import ad.controller.StringDecoder;

/** Another name of ad.controller.StringDecoder. */
public final class StringTable {
    public static String getString(String str) {
        return StringDecoder.decode(str);
    }
}
