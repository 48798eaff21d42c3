package ad.controller;

public interface ByteArrayLoader {
    public byte[] loadBytes(String key);
}
