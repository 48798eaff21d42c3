/*
 * Handles the outcome of a config load reported through the error listener. A nonzero code only
 * logs a trace. A code of zero sends the current config to AdManager, then updates the stored
 * refresh request so its startTime follows the config's updateInterval.
 */
package app.ads.config

import ad.controller.remote.config.AdConfig
import ad.controller.AdManager
import ad.controller.ConfigHolder
import ad.controller.ConfigHolder.ErrorListener
import ad.controller.remote.config.ConfigLog
import ad.controller.ResourceHolder
import ad.controller.StringDecoder

object AdConfigLoadCallback : ErrorListener {
    override fun onError(code: Int, msg: String?) {
        AdConfigManager.getConfig()
        // Any nonzero code returns here, so neither the dispatch nor the interval sync runs after
        // a failed load.
        if (code != 0) {
            StringDecoder.decode("")
            code.toString()
            ConfigLog.trace()
            return
        }

        AdManager.dispatch(
            AdConfigManager.getConfig(),
            StringDecoder.decode("")
        )
        StringDecoder.decode("")
        ConfigLog.trace()

        // Keep the refresh interval in step with the interval of the loaded config.
        val holder: ResourceHolder<AdConfig?>? =
            ConfigHolder.getInstance<AdConfig?>().getConfig(StringDecoder.decode(""))
        if ((holder != null) && (holder.get() != null)) {
            val request = holder.getCallback()
            // updateInterval is multiplied by 1000, so 600 becomes 600000; the request is
            // rewritten and stored only when its startTime differs.
            if (request.startTime != holder.get()!!.updateInterval * 1000L) {
                val updateRequest = holder.getCallback()
                updateRequest.startTime = holder.get()!!.updateInterval * 1000L
                holder.set(updateRequest)
            }
        }
    }
}
