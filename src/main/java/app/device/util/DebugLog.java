/*
 * Provides static logging helpers that write only when debugEnabled is true. Each public method
 * adds a fixed prefix to the message and then either calls Log directly or passes the text to one
 * of three chunked writers. The chunked writers differ only in log level.
 */
package app.device.util;

import android.text.TextUtils;
import android.util.Log;
import app.reflect.StringResources;

/**
 * Debug logging, active only when a flag file exists in external storage.
 * Long messages are split into chunks of CHUNK_SIZE characters.
 */
public class DebugLog {

    public static final String TAG = StringResources.StringDecoder.decode("");
    public static final String TAG_DEFAULT = StringResources.StringDecoder.decode("");
    public static final String TAG_SECONDARY = StringResources.StringDecoder.decode("");
    /**
     * Evaluated once during static initialization, so creating the flag file later has no effect
     * unless this field is assigned.
     */
    public static boolean debugEnabled = hasDebugFlagFile();
    /**
     * Mutable; a new value applies from the next chunked call.
     */
    public static int CHUNK_SIZE = 3000;

    /**
     * Any exception, such as a storage access error, is caught and reported as no flag file.
     */
    public static boolean hasDebugFlagFile() {
        try {
            java.io.File flagFile = new java.io.File(
                    android.os.Environment.getExternalStorageDirectory(),
                    StringResources.StringDecoder.decode(""));
            return flagFile.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void debug(String message) {
        if (debugEnabled) {
            // Single Log.d call with no chunking, so very long messages may be cut off by the
            // platform log limit; logDebug behaves the same.
            Log.d(TAG, StringResources.StringDecoder.decode("") + message);
        }
    }

    public static void error(String tag, String message) {
        if (debugEnabled) {
            errorChunked(tag, StringResources.StringDecoder.decode("") + message);
        }
    }

    /**
     * Routes through error, so the message is chunked at error level under TAG.
     */
    public static void logError(String message) {
        error(TAG, message);
    }

    public static void info(String message) {
        if (debugEnabled) {
            Log.i(TAG, StringResources.StringDecoder.decode("") + message);
        }
    }

    public static void debugIfValid(String tag, String message) {
        // The only helper that also skips a null or empty tag or message.
        if (debugEnabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            debugChunked(tag, StringResources.StringDecoder.decode("") + message);
        }
    }

    public static void debugSecondary(String message) {
        if (debugEnabled) {
            debugChunked(TAG_DEFAULT, StringResources.StringDecoder.decode("") + message);
        }
    }

    public static void infoSecondary(String message) {
        if (debugEnabled)
            infoChunked(TAG_SECONDARY, StringResources.StringDecoder.decode("") + message);
    }

    public static void debugLong(String message) {
        if (debugEnabled)
            debugChunked(TAG, StringResources.StringDecoder.decode("") + message);
    }

    public static void logDebug(String message) {
        if (debugEnabled) {
            Log.d(TAG, StringResources.StringDecoder.decode("") + message);
        }
    }

    /**
     * Every piece except the last is tagged with the tag plus its index. For example, 7000
     * characters with CHUNK_SIZE 3000 gives tag0 for characters 0 to 2999, tag1 for 3000 to 5999,
     * and the plain tag for the rest. After 100 pieces the loop stops, so text past 100 times
     * CHUNK_SIZE characters is dropped. Empty content logs one empty line, and null content
     * throws.
     */
    public static void errorChunked(String tag, String content) {
        int start = 0;
        int end = CHUNK_SIZE;
        int limit = content.length();

        for (int i = 0; i < 100; i++) {
            if (limit <= end) {
                Log.e(tag, content.substring(start, limit));
                break;
            }
            Log.e(tag + i, content.substring(start, end));
            start = end;
            end += CHUNK_SIZE;
        }
    }

    /**
     * Same splitting and 100-piece limit as errorChunked, at info level.
     */
    public static void infoChunked(String tag, String content) {
        int start = 0;
        int end = CHUNK_SIZE;
        int limit = content.length();

        for (int i = 0; i < 100; i++) {
            if (limit <= end) {
                Log.i(tag, content.substring(start, limit));
                break;
            }
            Log.i(tag + i, content.substring(start, end));
            start = end;
            end += CHUNK_SIZE;
        }
    }

    /**
     * Same splitting and 100-piece limit as errorChunked, at debug level.
     */
    public static void debugChunked(String tag, String content) {
        int start = 0;
        int end = CHUNK_SIZE;
        int limit = content.length();

        for (int i = 0; i < 100; i++) {
            if (limit <= end) {
                Log.d(tag, content.substring(start, limit));
                break;
            }
            Log.d(tag + i, content.substring(start, end));
            start = end;
            end += CHUNK_SIZE;
        }
    }
}
