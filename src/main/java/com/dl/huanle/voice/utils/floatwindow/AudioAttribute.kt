/*
 * Holds a mutable name, Long time and path together in one object.
 */
package com.dl.huanle.voice.utils.floatwindow

import androidx.annotation.Keep

@Keep
class AudioAttribute (var mName: String, var time: Long, var path: String) {


}
