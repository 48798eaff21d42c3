/*
 * Supplies a byte array on demand through its single getter.
 */
package ad.controller;

/**
 * 字节数组提供者接口
 */
public interface BytesProvider {

    byte[] getBytes();
}
