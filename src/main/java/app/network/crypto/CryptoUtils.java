/*
 * Derives a fresh key per message: encrypt picks an 8-digit prefix, hashes prefix plus KEY_SUFFIX,
 * turns the hex digest into key bytes and prepends the prefix to the AesCipher output. decrypt
 * splits the first 8 characters back off and re-derives the same key. sign hashes the input with
 * the same suffix.
 */
package app.network.crypto;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

import app.StringTable;
import app.core.AppLogger;

public class CryptoUtils {
    public static final String KEY_SUFFIX = StringTable.decode("");

    public static String getPrefix(final String input) {
        // Input shorter than 8 characters throws StringIndexOutOfBoundsException.
        return input.substring(0, 8);
    }

    public static String getPayload(final String input) {
        return input.substring(8, input.length());
    }

    public static String decrypt(String input) {
        final byte[] key = AesCipher.hexToBytes(hash(getPrefix(input) + KEY_SUFFIX));
        return AesCipher.decrypt(getPayload(input), key);
    }

    public static String encrypt(String input) {
        final String prefix = generateKeyPrefix();
        final String finalStr = AesCipher.encrypt(input, AesCipher.hexToBytes(hash(prefix + KEY_SUFFIX)));
        // The prefix is 8 characters, matching the split in getPrefix and getPayload.
        return prefix + finalStr;
    }

    // Signature of an encrypted body: the hash of the body with the key suffix
    public static String sign(String input) {
        return hash(input + KEY_SUFFIX);
    }

    public static String hash(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringTable.decode(""));
            byte[] hashInBytes = digest.digest(value.getBytes(StringTable.decode("")));

            // The hex string has two characters per digest byte, so the key has as many bytes as
            // the digest.
            return toHex(hashInBytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String generateKeyPrefix() {
        int[] a = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        Random r = new SecureRandom();

        // Fisher-Yates shuffle: i runs from 10 down to 2, swapping a[i-1] with a random index
        // below i, so every permutation is equally likely.
        for (int i = a.length; i > 1; i--) {
            int m = r.nextInt(i);
            int t = a[m];
            a[m] = a[i - 1];
            a[i - 1] = t;
        }

        String prefix = "";
        // Takes the first 8 shuffled digits, giving 8 distinct digits such as "37051982".
        for (int i = 0; i < 8; i++) {
            prefix += a[i];
        }

        AppLogger.instance.logPrimaryMessage(StringTable.decode("") + prefix);

        return prefix;
    }

    public static String toHex(byte[] bytes) {
            char[] hexDigits = StringTable.decode("").toCharArray();
            StringBuilder sb = new StringBuilder(2 * bytes.length);
            for (int j = 0; j < bytes.length; j++) {
                // The shift and 0x0f mask pick the high then low nibble without sign extension;
                // byte -1 gives index 15 twice.
                sb.append(hexDigits[(bytes[j] >> 4) & 0x0f]);
                sb.append(hexDigits[bytes[j] & 0x0f]);
            }
            return sb.toString();
    }
}
