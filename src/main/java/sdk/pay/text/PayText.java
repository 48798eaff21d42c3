/*
 * Forwards the string to StringDecoder.decode and returns whatever it produces.
 */
package sdk.pay.text;

import ad.controller.StringDecoder;

/** Another name of ad.controller.StringDecoder. */
public final class PayText {
    public static String getText(String str) {
        return StringDecoder.decode(str);
    }
}
