/*
 * Writes timestamped messages to Android's log through a single shared object, dropping them
 * unless logging has been switched on. Each public log method is gated by the enabled flag and
 * runs the text through formatMessage. Most then pass it to one of the chunking methods, which
 * split long text into 3000-character Log.e or Log.d calls. Call setEnabled(true) before any of
 * the gated methods produce output.
 */
package app.core

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import java.text.SimpleDateFormat
import app.StringTable

object AppLogger {
    /** Java callers write AppLogger.instance.x(...) */
    @JvmField
    val instance: AppLogger = this

    /**
     * Starts false, so every gated method and DebugLogger.log is silent until setEnabled(true);
     * the two chunked methods ignore this flag.
     */
    private var enabled = false

    private val secondaryTag = StringTable.decode("")

    private val primaryTag = StringTable.decode("")

    // Logs the message in parts of at most 3000 characters, up to 100 parts
    fun logChunkedError(tag: String?, message: String) {
        val length = message.length
        val maxLogSize = 3000
        var start = 0
        var end = maxLogSize
        // Every part except the last gets the tag with the part index appended, and the last gets
        // the bare tag. For example, 7000 characters produce 0–3000 as tag+"0", 3000–6000 as
        // tag+"1", then 6000–7000 as tag. After 100 parts, i.e. 300000 characters, the loop ends
        // and the rest is not logged. An empty message logs one empty line.
        for (i in 0..99) {
            if (length > end) {
                Log.e(tag + i, message.substring(start, end))
                start = end
                end += maxLogSize
            } else {
                Log.e(tag, message.substring(start, length))
                break
            }
        }
    }

    // Logs the message in parts of at most 3000 characters, up to 100 parts
    fun logChunkedDebug(tag: String?, message: String) {
        val length = message.length
        val maxLogSize = 3000
        var start = 0
        var end = maxLogSize
        // Same splitting and tagging rule as logChunkedError, but written at debug level.
        for (i in 0..99) {
            if (length > end) {
                Log.d(tag + i, message.substring(start, end))
                start = end
                end += maxLogSize
            } else {
                Log.d(tag, message.substring(start, length))
                break
            }
        }
    }

    fun logKeyValue(key: String, value: String) {
        if (enabled) {
            val logString = StringBuilder(StringTable.decode(""))
            logString.append(formatMessage(value))
            logChunkedDebug(key, logString.toString())
        }
    }

    fun logMessage(message: String) {
        if (enabled) {
            val logString = StringBuilder("")
            logString.append(formatMessage(message))
            logChunkedError(secondaryTag, logString.toString())
        }
    }

    fun logPrimaryMessage(message: String) {
        if (enabled) {
            val logString = StringBuilder(StringTable.decode(""))
            logString.append(formatMessage(message))
            logChunkedDebug(primaryTag, logString.toString())
        }
    }

    fun getEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun logDebugMessage(message: String) {
        if (enabled) {
            val logString = StringBuilder("")
            logString.append(formatMessage(message))
            logChunkedDebug(secondaryTag, logString.toString())
        }
    }

    fun logErrorMessage(message: String) {
        if (enabled) {
            // Unlike the other gated methods this makes a single Log.e call with no splitting, so
            // very long text goes out in one entry.
            Log.e(primaryTag, formatMessage(message))
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatMessage(o: Any): String {
        // Builds a new SimpleDateFormat on each call and formats the current time. It returns
        // date, separator, message, or adds the tag and a second separator between them when the
        // tag is non-empty.
        val tag = StringTable.decode("")
        val now = System.currentTimeMillis()
        val format = SimpleDateFormat(StringTable.decode(""))
        val date = format.format(now)
        return if (TextUtils.isEmpty(tag)) {
            "$date" + StringTable.decode("") + o
        } else {
            "$date" + StringTable.decode("") + tag + StringTable.decode("") + o
        }
    }

    /** Java callers write AppLogger.DebugLogger.log(...): the debug message log. */
    object DebugLogger {
        /**
         * Makes log callable from Java as a static method; it still does nothing while the flag is
         * off.
         */
        @JvmStatic
        fun log(message: String) {
            logDebugMessage(message)
        }
    }
}
