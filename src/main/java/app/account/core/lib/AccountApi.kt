package app.account.core.lib

import app.payment.api.entry.contract.CountDownTimerCompat

// The payment API (payment.api) under the package name the splash and unregister screens import.

/** Deletes the current account (VIP file) and reports through the callback. */
fun checkLogin(callback: CountDownTimerCompat?) = payment.api.checkLogin(callback)

fun showPayGuide(type: Int, source: String): Boolean = payment.api.showPayGuide(type, source)
