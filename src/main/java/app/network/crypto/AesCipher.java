/*
 * Symmetric encrypt and decrypt helpers: text becomes bytes in CHARSET, passes through a Cipher
 * built from TRANSFORMATION with the key wrapped as ALGORITHM, and travels as Base64 without line
 * breaks. Both directions share the one IV constant, so ciphertext only decrypts with that same
 * IV. Every failure is rethrown as a RuntimeException carrying only the message. hexToBytes turns
 * hex text into key bytes.
 */
package app.network.crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.StringTable;

public class AesCipher {
    public static final String CHARSET = StringTable.decode("");
    public static final String ALGORITHM = StringTable.decode("");
    public static final String TRANSFORMATION = StringTable.decode("");
    /**
     * One shared 16-byte IV instance used for every encrypt and decrypt.
     */
    public static final IvParameterSpec IV = new IvParameterSpec(new byte[16]);

    static {
        StringTable.decode("").toCharArray();
    }

    /**
     * Trims, then returns null for empty or odd-length input; otherwise 64 hex characters yield 32
     * bytes.
     */
    public static byte[] hexToBytes(String str) {
        str = str.trim();
        int len = str.length();
        if (len == 0 || len % 2 == 1) return null;

        byte[] b = new byte[len / 2];

        try {
            for (int i = 0; i < str.length(); i += 2) {
                // Each two-character pair goes through Integer.decode with the decoded prefix;
                // narrowing to byte wraps values above 127, e.g. 255 becomes -1, and any parse
                // error returns null.
                b[i / 2] = (byte) Integer.decode(StringTable.decode("") + str.substring(i, i + 2)).intValue();
            }
            return b;
        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String value, byte[] key) {
        try {
            return encrypt(value.getBytes(CHARSET), key);
        } catch (Exception e) {
            // The original exception is dropped; only its message survives.
            throw new RuntimeException(e.getMessage());
        }
    }

    public static String encrypt(byte[] value, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            SecretKeySpec skeySpec = new SecretKeySpec(key, ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IV);
            byte[] encrypted = cipher.doFinal(value);
            // NO_WRAP yields a single line of Base64 with no newlines.
            return new String(android.util.Base64.encode(encrypted, android.util.Base64.NO_WRAP), CHARSET);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static String decrypt(String value, byte[] key) {
        try {
            // The input is Base64 text, so these bytes are decoded as Base64 before decryption.
            return decrypt(value.getBytes(CHARSET), key);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static String decrypt(byte[] value, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            SecretKeySpec skeySpec = new SecretKeySpec(key, ALGORITHM);
            byte[] original;

            original = android.util.Base64.decode(value, android.util.Base64.NO_WRAP);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, IV);
            original = cipher.doFinal(original);
            return new String(original, CHARSET);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

}
