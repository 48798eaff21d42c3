/*
 * Independent string and byte helpers: extractPayload removes filler characters at fixed
 * positions, gunzip inflates GZIP bytes in memory, and hexToBytes parses hex text into bytes. None
 * calls another, and the single shared instance holds no state.
 */
package ad.controller;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public final class CodecUtils {
    public static final CodecUtils INSTANCE = new CodecUtils();

    // Drops characters 100..104, then the two outer characters at each end, then the second character.
    public final String extractPayload(String data) {
        StringBuilder sb3 = new StringBuilder();
        // Input needs at least 105 characters or substring throws; for example 110 characters
        // become 105 after the cut, 101 after trimming both ends, and 100 after dropping the
        // second.
        String substring = data.substring(0, 100);
        StringBuilder append = sb3.append(substring);
        String substring2 = data.substring(105);
        String review = append.append(substring2).toString();
        String reviewInfo = review.substring(2, review.length() - 2);
        String substring3 = reviewInfo.substring(0, 1);
        String substring4 = reviewInfo.substring(2);
        return substring3 + substring4;
    }

    public final byte[] gunzip(byte[] data) {
        // Stays null, and null is returned, when the input is not valid GZIP or reading fails.
        byte[] bArr = null;
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(data);
            GZIPInputStream ginzip = new GZIPInputStream(in);
            byte[] data2 = new byte[1024];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                // Reads in 1024-byte chunks until the stream reports -1 at its end.
                int read = ginzip.read(data2, 0, 1024);
                if (read == -1) {
                    break;
                }
                out.write(data2, 0, read);
            }
            byte[] content = out.toByteArray();
            // The result is stored before the streams close, so a failure while closing still
            // returns the data.
            bArr = content;
            out.flush();
            out.close();
            ginzip.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bArr;
    }

    /**
     * Null or all-whitespace input gives an empty array.
     */
    public final byte[] hexToBytes(String hexString) {
        if (hexString != null) {
            // Skip characters up to ' ' at both ends to see whether anything is left.
            int endIndex = hexString.length() - 1;
            boolean startFlag = false;
            int startIndex = 0;
            while (startIndex <= endIndex) {
                boolean match = hexString.charAt(!startFlag ? startIndex : endIndex) <= ' ';
                if (!startFlag) {
                    if (match) {
                        startIndex++;
                    } else {
                        startFlag = true;
                    }
                } else {
                    if (!match) {
                        break;
                    }
                    endIndex--;
                }
            }
            // The trimmed copy only decides emptiness; parsing below uses the original string,
            // surrounding whitespace included.
            String hexString2 = hexString.subSequence(startIndex, endIndex + 1).toString();
            if (!hexString2.equals("")) {
                // An odd length drops the last character: "abc" gives one byte from "ab".
                int length = hexString.length() / 2;
                byte[] byteArray = new byte[length];
                int byteSize = hexString.length() / 2;
                for (int i = 0; i < byteSize; i += 1) {
                    String substring = hexString.substring(i * 2, i * 2 + 2);
                    // Each pair parses to 0..255 and the cast wraps, so "0aff" gives 10 and -1; a
                    // non-hex pair throws NumberFormatException.
                    byteArray[i] = (byte) Integer.parseInt(substring, 16);
                }
                return byteArray;
            }
        }
        return new byte[0];
    }
}
