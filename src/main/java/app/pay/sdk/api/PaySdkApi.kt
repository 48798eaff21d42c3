package app.pay.sdk.api

import com.sdk.globals.payment.bean.UserInfo

// The payment API (payment.api) under the package name MeFragNew imports.

fun getUserInfo(): UserInfo? = payment.api.getUserInfo()

fun isPayReady(): Boolean = payment.api.isPayReady()

fun login() = payment.api.login()
