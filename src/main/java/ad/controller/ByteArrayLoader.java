/*
 * Contract for obtaining a byte array for a given string key.
 */
package ad.controller;

public interface ByteArrayLoader {
    public byte[] download(String key);
}
