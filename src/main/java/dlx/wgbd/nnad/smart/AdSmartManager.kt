/*
 * Adjusts one ad slot's tier in the request chain from its recent exposure rate. handleAdRequest
 * loads the slot's cached config and acts only when the current position is the chain's end for
 * the config's widthPx. It then appends the result to a masked bit history and, after ten counted
 * samples, compares the hit percentage with the low and high lines to step widthPx down or up. The
 * config is changed in place and saved back to ConfigCache, so the history carries over between
 * calls.
 */
package dlx.wgbd.nnad.smart

import ad.controller.AdReporter
import ad.controller.AdSession
import ad.controller.AppLog
import ad.controller.BitMasks
import ad.controller.ConfigCache
import ad.controller.StringDecoder

/**
 * * 目的：
 * * 根据广告位的曝光情况,及时调整该广告位在请求链路中的层级
 *
 * @param slotId 广告位类型,不同众的配置可能不同,剩余调用倾向也不同
 * @param flowSize 一条广告链路最多几个广告位
 * @param adBestLineLow 低于曝光率X%就跨广告位填充广告(X代表的数值)
 * @param adBestLineHigh 超过曝光率X%就放宽限制(X代表的数值)
 */
class AdSmartManager(
    private val slotId: String,
    private val flowSize: Int,
    private var adBestLineLow: Int,
    private var adBestLineHigh: Int
) {
    @Retention(AnnotationRetention.SOURCE)
    annotation class AdRequestStatus

    /**
     * * 目的：
     * * 记录本次结果,按曝光率调整广告位层级并持久化
     *
     * @param currentSlot 本次预排列的广告位
     * @param currentTimes 本次结果,按位计入记录
     */
    fun handleAdRequest(currentSlot: Int, currentTimes: Int, adSession: AdSession?) {
        // Throws if nothing is cached for slotId. In the end test below, with flowSize 5 and
        // widthPx 1, only currentSlot 3 is handled.
        val config = ConfigCache.INSTANCE.get(slotId)!!
        //该广告位是否是 请求链路 的末尾
        if (currentSlot == (flowSize - config.widthPx - 1)) {
            //本次是否调整了广告位层级
            var carryAdThrowAd = false
            //未配置时使用默认上限

            if (adBestLineHigh <= 0) {
                // The defaults are written into the fields, so they persist for later calls on
                // this instance.
                adBestLineHigh = 60
            }
            //未配置时使用默认下限
            if (adBestLineLow <= 0) {
                adBestLineLow = 30
            }

            if (config.heightPx < 0) {
                config.heightPx = 0
            }
            // heightPx counts samples and is clamped to the range 0 to 10.
            config.heightPx = if (config.heightPx >= 10) 10 else config.heightPx + 1
            //结果按位记录,只保留掩码内的位,置位数即曝光次数
            config.minuteOfHour =
                ((config.minuteOfHour shl 1) + currentTimes) and BitMasks.masks[10]
            config.hourOfDay = Integer.bitCount(config.minuteOfHour)
            // The rate is judged only after ten samples; 4 set bits over 10 samples gives 40.
            if (config.heightPx >= 10) {
                //曝光率百分比
                var number = config.hourOfDay * 100 / config.heightPx
                if (number < adBestLineLow) {
                    // widthPx steps down only while it is above 0, and steps up only while it is
                    // below dayOfMonth - 1.
                    if (config.widthPx != 0) {
                        //私有曝光率过低,提升优先级,走跨广告位调用
                        config.widthPx--
                        config.heightPx = 0
                        // Clearing the counter and the bits restarts sampling, so the new tier is
                        // judged on ten fresh results.
                        config.hourOfDay = 0
                        config.minuteOfHour = 0
                        carryAdThrowAd = true
                    }
                } else {
                    if (number > adBestLineHigh) {
                        if (config.widthPx != config.dayOfMonth - 1) {
                            //放宽区间
                            config.widthPx = config.widthPx + 1
                            config.heightPx = 0
                            config.hourOfDay = 0
                            config.minuteOfHour = 0
                            carryAdThrowAd = true
                        }
                    }
                }
            }
            val log = String.format(
                StringDecoder.decode(""),
                config.configName,
                config.widthPx,
                config.heightPx,
                config.hourOfDay,
                Integer.toBinaryString(config.minuteOfHour)
            )
            AppLog.debug(log)

            // Reported only when the tier moved; the save below runs either way.
            if (carryAdThrowAd) {
                val slotText = currentSlot.toString()
                val log1 = config.hourOfDay.toString() + StringDecoder.decode("") + config.heightPx
                AdReporter.logInfo()
            }
            //持久化本次参数
            ConfigCache.INSTANCE.save(slotId, config)
        } else {
            StringDecoder.decode("")
            // Other positions leave the config untouched and unsaved.
            AdReporter.logSkip()
        }
    }
}
