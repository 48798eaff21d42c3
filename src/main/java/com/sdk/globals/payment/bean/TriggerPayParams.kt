/*
 * Carries one pay request's inputs; coupon flag, remark and source are mutable with defaults.
 */
package com.sdk.globals.payment.bean

import app.center.text.TextHelper

data class TriggerPayParams(
    val payWay: Int,
    val productId: String,
    val price: String,
    var userCoupons: Boolean = false,
    var remark: String = TextHelper.getText(""),
    var from: String = ""
)
