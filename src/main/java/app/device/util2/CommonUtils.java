/*
 * Collects static helpers that share no state. One renders a throwable's stack trace as text, one
 * hashes a string and returns the digest as lowercase hex, one builds random strings from a fixed
 * candidate string, and one reports whether the configured channel name contains any of several
 * markers.
 */
package app.device.util2;

import android.text.TextUtils;

import app.center.text.TextHelper;
import app.center.config.ConfigManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;

/**
 * 通用工具函数
 */
public class CommonUtils {

    // 随机字符串的候选字符
    public static final String EMPTY_STRING = TextHelper.getText("");

    static {
        new SimpleDateFormat(TextHelper.getText(""));
        new SimpleDateFormat(TextHelper.getText(""));
    }

    /**
     * 将异常栈转换成字符串
     */
    public static String stackTraceToString(Throwable e) {
        // Prints the trace into an in-memory writer. If that throws, for example when e is null,
        // the catch returns a prefix plus the new exception's message instead.
        try {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            return writer.toString();
        } catch (Exception stme) {
            return TextHelper.getText("") + stme.getMessage();
        }
    }

    /**
     * 生成字符串摘要的十六进制表示
     */
    public static String digestHex(String text) {
        // Null and empty input both return an empty string before any digest is created.
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(TextHelper.getText(""));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Each char is cast to a byte, keeping only its low eight bits, e.g. 'A' (0x41) becomes
        // 0x41.
        char[] chars = text.toCharArray();
        byte[] bytes = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            bytes[i] = (byte) chars[i];
        }
        byte[] hash = digest.digest(bytes);

        StringBuilder hexString = new StringBuilder();
        for (byte element : hash) {
            // mask with 0xFF to prevent converting to negative integers
            int hex = element & 0xFF;
            // Integer.toHexString drops leading zeros, e.g. 0x0A gives "a", so a prefix string is
            // appended first for single-digit values.
            if (hex < 0x10) {
                hexString.append(TextHelper.getText(""));
            }
            hexString.append(Integer.toHexString(hex));
        }
        return hexString.toString();
    }


    public static String randomString(int len) {
        // Each position draws a uniform index into EMPTY_STRING, so that string must be non-empty
        // whenever len is positive; len 0 returns an empty string.
        SecureRandom rand = new SecureRandom();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            int index = rand.nextInt(EMPTY_STRING.length());
            sb.append(EMPTY_STRING.charAt(index));
        }
        return sb.toString();
    }


    // 渠道名是否包含特定标识
    public static boolean isSpecialChannel() {
        String channel = ConfigManager.getConfig().getChannel();
        // The || chain stops at the first marker found in the channel name.
        return channel.contains(TextHelper.getText(""))
                || channel.contains(TextHelper.getText(""))
                || channel.contains(TextHelper.getText(""))
                || channel.contains(TextHelper.getText(""))
                || channel.contains(TextHelper.getText(""));
    }

}
