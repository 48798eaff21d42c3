package ad.controller;

import java.nio.charset.StandardCharsets;

/** Fixed values of the ad SDK's local preference cipher (AesStringCipher). */
public final class FeatureSwitch {
    /** AES/CBC initialisation vector (16 bytes); the cipher only reads back what it wrote itself. */
    public static final byte[] iv = "0102030405060708".getBytes(StandardCharsets.US_ASCII);

    private FeatureSwitch() {
    }
}
