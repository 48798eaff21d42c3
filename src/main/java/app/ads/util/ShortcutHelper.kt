/*
 * Manages the app's dynamic launcher shortcuts through the platform ShortcutManager. One call
 * removes them all, and another replaces the whole dynamic set with a single shortcut that opens
 * PriceShortCutAct under the given title. Both calls check the platform level first and do nothing
 * below Android 7.1, which is where ShortcutManager first exists. buildShortcutInfo builds that
 * single shortcut and may only be called at that level or above.
 */
package app.ads.util

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import app.reflect.StringResources.StringDecoder
import app.device.util.DebugLog
import com.dl.huanle.voice.change.R
import com.dl.huanle.voice.common.ui.act.PriceShortCutAct

class ShortcutHelper {
    companion object {
        fun clearShortcuts(context: Context) {
            try {
                // Any exception from looking up the service or removing the shortcuts is
                // swallowed, so this call never fails for the caller.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    val shortcutManager = context.getSystemService(
                        ShortcutManager::class.java
                    )!!
                    // Only dynamic shortcuts go; pinned and manifest shortcuts stay.
                    shortcutManager.removeAllDynamicShortcuts()
                }
            } catch (e: Exception) {
                // failures while removing shortcuts are ignored
            }
        }

        fun addShortcut(context: Context, title: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val shortcutManager = context.getSystemService(
                    ShortcutManager::class.java
                )!!
                val maxCount = shortcutManager.maxShortcutCountPerActivity
                val shortcutInfoList: MutableList<ShortcutInfo> =
                    ArrayList()
                shortcutInfoList.add(buildShortcutInfo(context, title))
                // Assigning the list replaces every existing dynamic shortcut, so after this
                // exactly one remains; unlike clearShortcuts, exceptions here reach the caller.
                shortcutManager.dynamicShortcuts = shortcutInfoList
                DebugLog.logDebug(StringDecoder.decode("") + maxCount)
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.N_MR1)
        fun buildShortcutInfo(
            context: Context,
            title: String
        ): ShortcutInfo {
            val intent = Intent(
                context,
                PriceShortCutAct::class.java
            )
            // A shortcut intent must carry an action, or the builder rejects it in setIntent.
            intent.action = StringDecoder.decode("")
            // The ID is fixed, so repeated calls describe the same shortcut rather than adding new
            // ones.
            return ShortcutInfo.Builder(
                context,
                StringDecoder.decode("")
            )
                .setShortLabel(title)
                .setLongLabel(title)
                .setIcon(
                    Icon.createWithResource(
                        context,
                        R.mipmap.voice_vip_guide_short_cut
                    )
                )
                .setIntent(intent)
                .build()
        }
    }
}
