/*
 * Signs strings and encrypts them to Base64 using one key supplied at construction. sign and
 * signVariant append the key to the input and pass the result through AdLoadHelper.md5Hex. encrypt
 * and decrypt run AES/CBC/PKCS5Padding with key bytes from AdLoadHelper.md5Bytes and the IV in
 * FeatureSwitch.iv, so both directions must share that IV. Every method returns its input
 * unchanged when there is no key or the operation yields nothing, so a result equal to the input
 * may mean either case.
 */
package ad.controller;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesStringCipher {
    public String signKey = null;
    public String cipherKey = null;

    /**
     * TextUtils.isEmpty is true for both null and "", so either leaves both keys null and makes
     * every method below return its input as is.
     */
    public AesStringCipher(String key) {
        if (!TextUtils.isEmpty(key)){
            signKey = key;
            cipherKey = key;
        }
    }

    public String sign(String str) {
        if (signKey == null) return str;
        String encodedStr = AdLoadHelper.md5Hex(str + signKey);
        if (encodedStr == null) return str;
        return encodedStr;
    }

    /**
     * Same computation as sign, step for step, so both give identical output for identical input.
     */
    public String signVariant(String str) {
        if (signKey == null) return str;
        String encodedStr = AdLoadHelper.md5Hex(str + signKey);
        if (encodedStr == null) return str;
        return encodedStr;
    }

    public String encrypt(String str) {
        if (cipherKey == null || str == null) return str;
        String encodedStr = null;
        try {
            // getBytes uses the default charset, which on Android is UTF-8, matching the UTF-8
            // used when decrypt rebuilds the text.
            byte[] dataBytes = str.getBytes();
            byte[] keyBytes = AdLoadHelper.md5Bytes(cipherKey);
            byte[] ivBytes = FeatureSwitch.iv;

            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher1 = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher1.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ivBytes));

            byte[] encryptedBytes = cipher1.doFinal(dataBytes);
            // Base64.DEFAULT breaks long output into lines and ends it with a newline, so the
            // result can contain line breaks.
            encodedStr = new String(Base64.encode(encryptedBytes, Base64.DEFAULT), "utf-8");

        } catch (Exception ex) {
            // Any failure is only printed; encodedStr stays null and the plain input is returned
            // below.
            ex.printStackTrace();
        }

        if (encodedStr == null) {
            return str;
        }
        return encodedStr;
    }

    public String decrypt(String str) {
        if (cipherKey == null || str == null) return str;
        String decodedStr = null;
        try {
            // Input that is not valid Base64, or that does not decrypt under this key and IV,
            // throws here or in doFinal and comes back unchanged.
            byte[] dataBytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
            byte[] keyBytes = AdLoadHelper.md5Bytes(cipherKey);
            byte[] ivBytes = FeatureSwitch.iv;

            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher1 = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher1.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivBytes));

            byte[] decryptedBytes = cipher1.doFinal(dataBytes);
            decodedStr = new String(decryptedBytes, "utf-8");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (decodedStr == null) {
            return str;
        }
        return decodedStr;
    }
}
