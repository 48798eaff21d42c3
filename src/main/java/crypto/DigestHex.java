/*
 * Hashes text or bytes with a MessageDigest and can render the hash as lowercase hex. toHex and
 * digestUtf8 encode the string as UTF-8 and pass it through digest. Every method returns null
 * instead of throwing when hashing fails.
 */
package crypto;

import app.util.strings.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DigestHex {
	public static String toHex(String key) {

		final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
				'9', 'a', 'b', 'c', 'd', 'e', 'f' };
		// A null key throws inside the try, so toHex returns null.
		try {
			byte[] bytes = digest(key.getBytes(StandardCharsets.UTF_8));
			// Each byte yields two hex characters. A null digest gives an empty array and an empty
			// string.
			char[] chars = new char[null == bytes ? 0 : (2 * bytes.length)];
			int k = 0;
			if (null != bytes) {
				for (byte b : bytes) {
					// The & 0X0f masks keep negative bytes correct, so byte 0xAF becomes 'a' then
					// 'f'.
					chars[k++] = hexDigits[(b >>> 4) & 0X0f];
					chars[k++] = hexDigits[b & 0X0f];
				}
			}
			return new String(chars);
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] digestUtf8(String raw) {
		try {
			return digest(raw.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] digest(byte[] raw) {
		byte[] out;
		try {
			MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
			md.update(raw);
			out = md.digest();
		} catch (Exception e) {
			return null;
		}
		return out;
	}
}
