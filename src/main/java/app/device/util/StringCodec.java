/*
 * Converts text to and from a scrambled hex form. encodeText URL-encodes, gzips and hex-encodes
 * the text, then inserts decoded marker strings. decodeText strips those markers with removeNoise,
 * parses the hex, gunzips and URL-decodes. The marker positions in encodeScrambled and the
 * character counts removed by removeNoise must stay matched, or the round trip fails. decodeText
 * turns any failure into an empty string, while gzip and gunzip print the error and return null.
 */
package app.device.util;

import android.text.TextUtils;

import app.util.strings.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class StringCodec {
    /**
     * Reverses encodeScrambled in reverse order: it drops the five characters at indices 100 to
     * 104, then two characters from each end, then the character at index 1. Input shorter than
     * 105 characters throws StringIndexOutOfBoundsException.
     */
    public static String removeNoise(String str) {
        String str1 = str.substring(0, 100) + str.substring(105);
        String inner = str1.substring(2, str1.length() - 2);
        return inner.substring(0, 1) + inner.substring(2);
    }

    public static byte[] hexToBytes(String hexString) {
        if (hexString == null || hexString.trim().equals("")) {
            return new byte[0];
        } else {
            // The length is halved with integer division, so an odd trailing character is ignored,
            // and a non-hex pair throws NumberFormatException. For example, "1f8b" gives 0x1f and
            // 139, which the byte cast stores as -117.
            byte[] bytes = new byte[hexString.length() / 2];

            for (int i = 0; i < hexString.length() / 2; ++i) {
                int offset = i * 2;
                String pair = hexString.substring(offset, offset + 2);
                bytes[i] = (byte) Integer.parseInt(pair, 16);
            }
            return bytes;
        }
    }

    public static String decodeText(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            // Any exception, such as short input in removeNoise, bad hex, or gunzip's null
            // reaching new String, is caught below and yields an empty string.
            text = removeNoise(text);
            // new String and one-argument URLDecoder.decode both use the platform default charset.
            String value = new String(gunzip(hexToBytes(text)));
            return URLDecoder.decode(value);
        } catch (Exception exception) {
            return "";
        }
    }


    public static byte[] gunzip(byte[] arr) {
        // result is assigned only when the stream ends, so a failure mid-read, such as non-gzip or
        // empty input, returns null.
        byte[] result = null;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(arr);
            GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            while (true) {
                // Reads chunks of up to 1024 bytes until read returns -1 at the end of the stream.
                int len = gZIPInputStream.read(buffer, 0, buffer.length);
                if (len == -1) {
                    result = outputStream.toByteArray();
                    outputStream.flush();
                    outputStream.close();
                    gZIPInputStream.close();
                    byteArrayInputStream.close();
                    return result;
                }
                outputStream.write(buffer, 0, len);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return result;
        }
    }

    public static String encodeText(String text) {
        String result = "";
        // Null or empty text returns an empty string, so encodeScrambled never gets input whose
        // gzip would be null.
        if (!TextUtils.isEmpty(text)) {
            result = encodeScrambled(text);
        }
        return result;
    }

    public static String encodeScrambled(String str) {
        String hex = bytesToHex(gzip(URLEncoder.encode(str)));
        // The marker goes right after the first hex digit, and removeNoise removes exactly one
        // character at index 1 once the outer padding is gone.
        String head = hex.substring(0, 1) + StringDecoder.decode("");
        String tail = hex.substring(hex.length() - 1);
        String padded = StringDecoder.decode("") + head + hex.substring(1, hex.length() - 1) + tail + StringDecoder.decode("");
        // padded must be at least 100 characters, or substring throws; this last insertion is the
        // one that removeNoise removes first.
        String firstPart = padded.substring(0, 100);
        return firstPart + StringDecoder.decode("") + padded.substring(100);
    }


    public static String bytesToHex(byte[] arr) {
        if (arr == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Iterating bytes as int sign-extends them, so 0x8b arrives as -117; the branch below adds
        // 256 in total, giving 139, hex 8b.
        for (int i : arr) {
            String hexString;
            // negative bytes are shifted to their unsigned value
            if (i < 0) {
                i += 255;
                hexString = Integer.toHexString(i + 1);
            } else {
                hexString = Integer.toHexString(i);
            }

            // One-digit results such as a for 0x0a get a decoded prefix, and because hexToBytes
            // reads fixed pairs, that prefix must be one character.
            if (hexString.length() == 1) {
                hexString = StringDecoder.decode("") + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    public static byte[] gzip(String str) {
        // Null or empty input returns null, not a compressed empty stream.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(str.getBytes());
            // Closing the GZIP stream before toByteArray writes the trailer into the buffer;
            // reading the buffer earlier would give incomplete data.
            gZIPOutputStream.close();
            byte[] bytes = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            return bytes;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
