/*
 * Implements StringCipher with one secret that is both the hash salt and the encryption key. A
 * null or empty secret leaves both fields null, and every method then returns its input unchanged.
 * Hashing appends the salt and hex-digests the result; encryption runs AesCipher with a key
 * derived from the secret by DigestHex.digestUtf8 and stores the result as Base64 text.
 */
package app.device.util;

import android.text.TextUtils;
import android.util.Base64;
import crypto.AesCipher;
import crypto.DigestHex;
import app.reflect.StringResources;

public class CipherStringCodec implements StringCipher {

    public String saltKey = null;
    public String secretKey = null;

    public CipherStringCodec(String secretKey) {
        if(!TextUtils.isEmpty(secretKey)) {
            // Salt and key are the same string, so changing the secret changes both the hashes and
            // which ciphertexts decrypt.
            this.secretKey = this.saltKey = secretKey;
        }
    }

    @Override
    public String hashKey(String rawValue) {
        if(saltKey == null) {
            return rawValue;
        } else {
            // hashKey and hashValue run the same steps, so a given input gives the same digest
            // from either method.
            String digest = DigestHex.toHex(rawValue + saltKey);
            return digest != null ? digest : rawValue;
        }
    }

    @Override
    public String hashValue(String rawValue) {
        if(saltKey == null) {
            return rawValue;
        } else {
            String digest = DigestHex.toHex(rawValue + saltKey);
            return digest != null ? digest : rawValue;
        }
    }

    @Override
    public String encrypt(String value) {
        String cipherString = null;
        if(secretKey != null && value != null) {
            try {
                byte[] cipherData = AesCipher.encrypt(value.getBytes(), DigestHex.digestUtf8(this.secretKey));
                // Base64.DEFAULT inserts line breaks into long output, and decrypt decodes with
                // the same flag so it accepts them.
                cipherString = new String(Base64.encode(cipherData, Base64.DEFAULT),
                        StringResources.StringDecoder.decode(""));
            } catch(Exception e) {
                e.printStackTrace();
            }
            // If encryption throws, the plaintext is returned, so the result alone does not show
            // whether encryption happened.
            return cipherString != null ? cipherString : value;
        } else {
            return value;
        }
    }

    @Override
    public String decrypt(String value) {
        String plainString = null;
        if(secretKey != null && value != null) {
            try {
                byte[] plainData = AesCipher.decrypt(Base64.decode(value.getBytes(), Base64.DEFAULT),
                        DigestHex.digestUtf8(this.secretKey));
                plainString = new String(plainData, StringResources.StringDecoder.decode(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Input that fails to decode or decrypt comes back unchanged, not as null.
            return plainString != null ? plainString : value;
        } else {
            return value;
        }
    }
}
