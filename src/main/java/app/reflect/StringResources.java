/*
 * Gives four entry points: decode, decrypt, of and the nested StringDecoder.decode. Each passes
 * its argument unchanged to ad.controller.StringDecoder.decode and returns that result.
 */
package app.reflect;

/** Another name of ad.controller.StringDecoder. */
public final class StringResources {
    public static String decode(String str) {
        return ad.controller.StringDecoder.decode(str);
    }

    public static String decrypt(String str) {
        return ad.controller.StringDecoder.decode(str);
    }

    public static String of(String str) {
        return ad.controller.StringDecoder.decode(str);
    }

    public static final class StringDecoder {
        public static String decode(String str) {
            return ad.controller.StringDecoder.decode(str);
        }
    }
}
