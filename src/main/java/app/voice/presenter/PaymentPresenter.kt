/*
 * Adds or clears a shortcut carrying the limited-offer price from the payment SDK's config,
 * depending on FlagUtils and on a stored boolean flag. The flag is read first and set only on the
 * add path, so once set the add path is skipped on every later call. When blocked with the flag
 * set, shortcuts are cleared instead.
 */
package app.voice.presenter

import android.content.Context
import android.os.Build
import app.ads.util.FlagUtils
import app.ads.util.ShortcutHelper
import app.ui.presenter.BasePresenter
import app.device.util.DebugLog
import app.device.util.PrefsHelper
import app.util.strings.StringDecoder
import app.voice.callback.PaymentView
import com.sdk.globals.payment.bean.PaymentConfig
import com.sdk.globals.payment.bean.PriceConfig
import sdk.core.PaymentSdk

class PaymentPresenter(view: PaymentView?) : BasePresenter<PaymentView>(view) {
    
    fun checkPayment() {
        // Stored flag that defaults to false when unset and becomes true once a positive price has
        // been handled below.
        val isOfferInstalled = PrefsHelper.getBoolean(StringDecoder.decode(""), false)
        
        // When blocked and the flag is already set, shortcuts are cleared and the method returns,
        // leaving the flag true.
        if (FlagUtils.isBlocked() && isOfferInstalled) {
             val context: Context = this.getContext()
             ShortcutHelper.Companion.clearShortcuts(context)
             return
        }

        if (FlagUtils.isGranted()) {
            if (!isOfferInstalled) {
                val sdkInstance: PaymentSdk = PaymentSdk.getInstance()
                
                val paymentConfig: PaymentConfig = sdkInstance.getPaymentConfig()
                val priceConfig: PriceConfig? = paymentConfig.getPriceConfig()
                if (priceConfig != null) {
                    val price = priceConfig.getLimitOffersPrices()
                    // A price of 0 or less adds nothing and leaves the flag false, so the next
                    // call tries again. For example, a price of 5 produces a label of "5" followed
                    // by a decoded suffix.
                    if (price > 0) {
                        // The shortcut is only added on API 23 and above, but the flag is set
                        // below either way, so older devices never retry.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                             val context: Context = this.getContext()
                             ShortcutHelper.Companion.addShortcut(context, price.toString() + StringDecoder.decode(""))
                        }
                        PrefsHelper.putBoolean(StringDecoder.decode(""), true)
                        DebugLog.logDebug(StringDecoder.decode("") + price)
                    }
                }
            }
        }
    }
}
