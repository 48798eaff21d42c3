package app.device.util;

/**
 * Hashing and reversible encryption of strings.
 */
public interface StringCipher {
    String hashKey(String rawValue);
    String hashValue(String rawValue);
    String encrypt(String value);
    String decrypt(String value);
}
