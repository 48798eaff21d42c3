/*
 * Converts between a two-part delimited string and an Int pair, and formats a millisecond duration
 * as minutes and seconds through a string resource. formatDuration reads the application from
 * AppInitializer, so that singleton must be set up before it is called.
 */
package app.lifecycle

import com.dl.huanle.voice.change.R

import java.util.Locale

import app.startup.AppInitializer
import app.util.strings.StringDecoder

/**
 * 将字符串按分隔符拆分并解析为两个Int值
 * @param input 输入字符串
 * @return Pair<前面的数字, 后面的数字>，拆分结果不是两段或解析失败时返回Pair(0, 0)
 */
fun parseIntPair(input: String): Pair<Int, Int> {
    // With limit 0, trailing empty parts are dropped, so input ending in the separator yields one
    // part and therefore Pair(0, 0).
    val parts = input.split(*arrayOf(StringDecoder.decode("")), limit = 0)
    return if (parts.size != 2) {
        Pair(0, 0)
    } else {
        try {
            Pair(parts[0].toInt(), parts[1].toInt())
        } catch (e: Exception) {
            Pair(0, 0)
        }
    }
}

/**
 * 将两个Int值拼接成字符串
 * @param values 要拼接的值对象，包含两个Int值
 * @return 拼接后的字符串，任一值为负数时返回另一固定文本
 */
fun formatIntPair(
    values: Pair<Int, Int>
): String {
    // Only negative values take the fixed text; a zero in either value is still joined normally.
    return if (values.first < 0 || values.second < 0)
        StringDecoder.decode("")
    else
        "${values.first}${values.second}"
}

fun formatDuration(duration: Long): String {
    // 只取不足一小时的部分
    val totalSeconds = (duration / 1000) % 3600
    // For example, 3725000 ms becomes 3725 s, which is 125 s once whole hours are removed, giving
    // 2 minutes and 5 seconds.
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60

    val locale = Locale.getDefault()
    val context = AppInitializer.getInstance().application
    val formatString = context.getString(R.string.record_time_minute_second_format)
    return String.format(locale, formatString, minutes, seconds)
}
