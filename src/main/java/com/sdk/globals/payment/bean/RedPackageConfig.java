/*
 * Holds the Gson-mapped settings for the red package offer, plus a static helper that reads them
 * with fallbacks. Each RedPackageHelper getter accepts a null config and then returns the same
 * value as the matching field initializer, so callers can pass in a missing red_package section
 * directly.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import sdk.core.PaymentSdk;
import app.center.text.TextHelper;

public class RedPackageConfig
{
    public static class RedPackageHelper
    {
        public static int getAcquireFirstCloseDelayInterval(RedPackageConfig config)
        {
            return config == null ? 3 : config.acquireFirstCloseDelay;
        }

        public static long getCountDownInterval(RedPackageConfig config)
        {
            return config == null ? 60 : config.countDownInterval;
        }

        public static float getCouponPrice(RedPackageConfig config)
        {
            return config == null ? 2 : config.couponPrice;
        }

        public static long getValidTime(RedPackageConfig config)
        {
            return config == null ? 10 * 60 : config.redPackageValidTime;
        }

        public static boolean isAutoShow(RedPackageConfig config)
        {
            // A null config counts as enabled, while a parsed config enables auto show only for
            // exactly 1.
            return config == null || config.isAutoShow == 1;
        }

        public static boolean isInShowMode(RedPackageConfig config)
        {
            return config == null || config.isInShowMode == 1;
        }

        /**
         * Unlike the other helpers, a null config yields false here, and the listener's
         * isRestricted check runs first and overrides any config value.
         */
        public static boolean open(RedPackageConfig config)
        {
            if (PaymentSdk.getInstance().getListener().isRestricted())
                return false;

            return config != null && config.open == 1;
        }
    }

    @SerializedName(value = "count_down_interval")
    public long countDownInterval = 60;

    @SerializedName(value = "coupon_price")
    public float couponPrice = 2.0f;//节约金额

    @SerializedName(value = "red_package_valid_time")
    public long redPackageValidTime = 10 * 60;//优惠券有效时间

    @SerializedName(value = "acquire_first_close_delay")
    public int acquireFirstCloseDelay = 3;

    @SerializedName(value = "is_in_show_mode")
    public int isInShowMode = 1;

    @SerializedName(value = "is_auto_show")
    public int isAutoShow = 1;

    /**
     * Defaults to 0, so the feature stays off unless the server sends function_open as 1.
     */
    @SerializedName(value = "function_open")
    public int open = 0;

    @Override
    public String toString()
    {
        // Prints open, countDownInterval, couponPrice, redPackageValidTime and
        // acquireFirstCloseDelay in that order; the two show flags are left out.
        return new StringBuilder().append(TextHelper.decode("")).append(open).append(TextHelper.decode("")).append(countDownInterval).append(TextHelper.decode("")).append(couponPrice).append(TextHelper.decode("")).append(redPackageValidTime).append(TextHelper.decode("")).append(acquireFirstCloseDelay).append("").toString();
    }
}
