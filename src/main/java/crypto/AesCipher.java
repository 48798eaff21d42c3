/*
 * Encrypts and decrypts whole byte arrays in one step, using a javax.crypto Cipher built from a
 * key and an IV. The two-argument encrypt and decrypt hand off to the three-argument forms and
 * supply the shared CACHE_KEY array as the IV, so callers pass only data and key. Each call builds
 * a fresh Cipher and keeps no state between calls. Data encrypted with one key and IV pair
 * decrypts only with that same pair.
 */
package crypto;

import app.util.strings.StringDecoder;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 仅对字节数组配置加密 / 解密
 */
public class AesCipher {


    /**
     * Both two-argument overloads pass this array as the IV. Data encrypted through encrypt(data,
     * key) must be decrypted through decrypt(data, key), or with this same array as the third
     * argument.
     */
    public static final byte[]   CACHE_KEY = new byte[]{};

    public static byte[] decrypt(byte[] data, byte[] key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return decrypt(data, key, CACHE_KEY);
    }

	public static byte[] encrypt(byte[] data, byte[] key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		return encrypt(data, key, CACHE_KEY);
	}

    /**
     * cacheKey becomes the secret key and cacheKey2 the IV. The algorithm and transformation names
     * come from StringDecoder, and any failure is thrown to the caller as a checked exception
     * rather than caught.
     */
    public static byte[] decrypt(byte[] cacheData, byte[] cacheKey, byte[] cacheKey2) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // 密钥处理
		SecretKeySpec aesKeySpec = new SecretKeySpec(cacheKey,  StringDecoder.decode(""));
        // 生成加密的Cipher对象
        Cipher aesCipher = Cipher.getInstance(StringDecoder.decode(""));
        // init checks the key and IV against the transformation, so a key or IV of unsuitable
        // length fails here with InvalidKeyException or InvalidAlgorithmParameterException.
        aesCipher.init(Cipher.DECRYPT_MODE, aesKeySpec, new IvParameterSpec(cacheKey2));
        // doFinal processes the whole input at once. A wrong key or damaged input can surface here
        // as BadPaddingException or IllegalBlockSizeException.
        byte[] decryptBytes = aesCipher.doFinal(cacheData);
        return decryptBytes;
    }

	public static byte[] encrypt(byte[] cacheData, byte[] cacheKey, byte[] cacheKey2) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		// 密钥处理
		SecretKeySpec aesKeySpec = new SecretKeySpec(cacheKey,  StringDecoder.decode(""));
		// 生成加密的Cipher对象
		Cipher aesCipher = Cipher.getInstance(StringDecoder.decode(""));
		// Mirrors decrypt except for ENCRYPT_MODE, so the result held in decryptBytes is the
		// encrypted output.
		aesCipher.init(Cipher.ENCRYPT_MODE, aesKeySpec, new IvParameterSpec(cacheKey2));
		byte[] decryptBytes = aesCipher.doFinal(cacheData);
		return decryptBytes;
	}
}
