/*
 * Keeps the prompt's state (rated, dismissed, notified and enabled flags, plus a first-launch
 * time) as entries in one named store through MessageBackend. Each method looks up the backend and
 * context on every call, so the object caches no values.
 */
package app.logging

import android.content.Context
import app.center.text.TextHelper
import app.core.storage.MessageBackend
import payment.api.AppEnv.PaymentSdk

/**
 * Reads and writes the prompt's stored flags and launch time.
 */
object PromptSettings {
    /** The object itself, under the name the pay guide page uses. */
    @JvmField
    val instance: PromptSettings = this

    /**
     * Read from the PaymentSdk singleton on each access, so that SDK must be set up before any
     * method here runs.
     */
    private val context: Context
        get() = PaymentSdk.getInstance().context
    /**
     * The store name and keys are fetched once through TextHelper.getText when the object is first
     * initialised.
     */
    val prefsName = TextHelper.getText("")
    val ratedKey = TextHelper.getText("")
    val launchTimeKey = TextHelper.getText("")
    val promptEnabledKey = TextHelper.getText("")
    val dismissedKey = TextHelper.getText("")
    val notifiedKey = TextHelper.getText("")

    fun setRated() {
        MessageBackend.getInstance().put(context, prefsName, ratedKey, true)
    }

    fun disablePrompt() {
        MessageBackend.getInstance().put(context, prefsName, promptEnabledKey, false)
    }

    fun setLaunchTime(launchTime: Long) {
        MessageBackend.getInstance().put(context, prefsName, launchTimeKey, launchTime)
    }

    fun setDismissed() {
        MessageBackend.getInstance().put(context, prefsName, dismissedKey, true)
    }

    fun setNotified() {
        MessageBackend.getInstance().put(context, prefsName, notifiedKey, true)
    }

    fun isRated(): Boolean {
        return MessageBackend.getInstance().get(context, prefsName, ratedKey, false) as Boolean
    }

    fun isNotified(): Boolean {
        return MessageBackend.getInstance().get(context, prefsName, notifiedKey, false) as Boolean
    }

    fun getLaunchTime(): Long {
        // The cast goes through Number, so an Int or Long stored value both work; -1 marks that
        // nothing is stored yet.
        val rawLaunchTime = (MessageBackend.getInstance().get(context, prefsName, launchTimeKey, -1L) as Number).toLong()
        return if (rawLaunchTime == -1L) {
            // No launch time stored yet: record the current time.
            val currentTime = System.currentTimeMillis()
            // Storing the time makes later calls return this same first value.
            setLaunchTime(currentTime)
            currentTime
        } else {
            rawLaunchTime
        }
    }

    fun isPromptEnabled(): Boolean {
        // The default is true, so the prompt counts as enabled until disablePrompt stores false.
        return MessageBackend.getInstance().get(context, prefsName, promptEnabledKey, true) as Boolean
    }

    fun isDismissed(): Boolean {
        return MessageBackend.getInstance().get(context, prefsName, dismissedKey, false) as Boolean
    }
}
