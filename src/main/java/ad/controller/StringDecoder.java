/*
 * One shared codec serves every decode call, each with the same fixed second argument.
 */
package ad.controller;

import ad.support.strings.codec.core.StringCodec;

public final class StringDecoder {
    public static final StringCodec decoder = new StringCodec();

    public static String decode(String str) {
        return decoder.decode(str, "");
    }
}
