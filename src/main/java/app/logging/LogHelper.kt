package app.logging

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import app.center.config.ConfigManager
import app.center.text.TextHelper
import java.text.SimpleDateFormat

object LogHelper {
    /**
     * Default tag for the methods that take no tag parameter; it is computed once, when the object
     * is first used.
     */
    @JvmField
    val tag: String = TextHelper.getText("")

    /**
     * Starts true only when the config state equals 1. Every public logging method checks this
     * flag, but logChunkedError and logChunkedDebug do not, so calling either of them directly
     * always logs.
     */
    @JvmField
    var enabled: Boolean = run {
        TextHelper.getText("")
        val config = ConfigManager.getConfig()
        config.state == 1
    }

    @JvmStatic
    fun debugWithTag(tag: String, message: String) {
        if (enabled) {
            logChunkedDebug(tag, "" + formatMessage(message))
        }
    }

    @JvmStatic
    fun errorWithTag(tag: String, message: String) {
        if (enabled) {
            logChunkedError(tag, "" + formatMessage(message))
        }
    }

    @JvmStatic
    fun verboseWithTag(tag: String, message: String) {
        if (enabled) {
            logChunkedDebug(tag, TextHelper.getText("") + formatMessage(message))
        }
    }

    fun setLoggingEnabled(isEnabled: Boolean) {
        // Takes effect for all later calls and replaces the value read from the config.
        enabled = isEnabled
    }

    // Splits long messages into 3000-character pieces (at most 100 numbered pieces)
    fun logChunkedError(tag: String, message: String) {
        val len = message.length
        var start = 0
        var end = 3000
        var index = 0
        // A 7000-character message logs [0,3000) under tag+"0" and [3000,6000) under tag+"1", then
        // the last 1000 characters under the plain tag. A message of 3000 or fewer characters,
        // even an empty one, is logged as one piece under the plain tag. Text past the hundredth
        // numbered piece is not logged.
        while (index <= 99) {
            if (len > end) {
                Log.e(tag + index, message.substring(start, end))
                start = end
                end += 3000
                index++
            } else {
                Log.e(tag, message.substring(start, len))
                break
            }
        }
    }

    // Splits long messages into 3000-character pieces (at most 100 numbered pieces)
    fun logChunkedDebug(tag: String, message: String) {
        val len = message.length
        var start = 0
        var end = 3000
        var index = 0
        while (index <= 99) {
            if (len > end) {
                Log.d(tag + index, message.substring(start, end))
                start = end
                end += 3000
                index++
            } else {
                Log.d(tag, message.substring(start, len))
                break
            }
        }
    }

    @JvmStatic
    fun debugDefaultTag(message: String) {
        if (enabled) {
            logChunkedDebug(tag, TextHelper.getText("") + formatMessage(message))
        }
    }

    @JvmStatic
    fun debug(message: String) {
        debugDefaultTag(message)
    }

    @JvmStatic
    fun error(message: String) {
        // Goes through logError, so unlike errorWithTag the message is not split into pieces.
        logError(message)
    }

    @JvmStatic
    fun info(message: String) {
        if (enabled) {
            Log.i(tag, formatMessage(message))
        }
    }

    @JvmStatic
    fun logError(message: String) {
        if (enabled) {
            Log.e(tag, formatMessage(message))
        }
    }

    @JvmStatic
    fun errorFormatted(format: String?, vararg args: Any?) {
        if (enabled) {
            // A null format throws only while logging is enabled; when it is disabled, the
            // arguments are never formatted.
            Log.e(tag, formatMessage(String.format(format!!, *args)))
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatMessage(message: Any?): String {
        val appName = TextHelper.getText("")
        val currentTimeMillis = System.currentTimeMillis()
        val sdf = SimpleDateFormat(TextHelper.getText(""))
        val timestamp = sdf.format(currentTimeMillis)
        return if (TextUtils.isEmpty(appName)) {
            "" + timestamp + TextHelper.getText("") + message
        } else {
            "" + timestamp + TextHelper.getText("") + appName + TextHelper.getText("") + message
        }
    }
}
