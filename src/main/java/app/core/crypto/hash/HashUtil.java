package app.core.crypto.hash;

import crypto.DigestHex;

/** The hex digest of {@link DigestHex} under the name the WeChat login uses. */
public class HashUtil {

    public static String hash(String value) {
        return DigestHex.toHex(value);
    }
}
