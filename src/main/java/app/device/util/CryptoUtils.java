package app.device.util;

/** Holds the other name of crypto.DigestHex. */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    /** Same as {@link crypto.DigestHex}. */
    public static final class DigestHex {
        private DigestHex() {
        }

        public static String toHex(String key) {
            return crypto.DigestHex.toHex(key);
        }
    }
}
