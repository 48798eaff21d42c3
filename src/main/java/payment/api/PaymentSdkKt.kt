/*
 * Exposes the payment SDK as top-level functions, which Java sees as static methods of
 * PaymentSdkKt. init hands the application, config and both callbacks to the PaymentSdk singleton,
 * whose userInfo and context the other functions read. A non-null userInfo is what counts as
 * logged in. Order flows go to PaymentManager, session checks and logout go to UserManager, and
 * VIP state and listeners go to VipManager. The short functions at the end only forward to earlier
 * ones under other names or overloads.
 */
@file:JvmName("PaymentSdkKt")

package payment.api

import android.app.Activity
import android.app.Application
import app.logging.UserManager
import app.logging.VipManager
import sdk.callback.PairCallback
import sdk.callback.SingleCallback
import app.payment.api.entry.contract.CountDownTimerCompat
import paysdk.core.pay.vip.callback.PaymentCallback
import paysdk.core.pay.vip.callback.ResultCallback
import paysdk.core.pay.vip.callback.SdkCallback
import paysdk.core.pay.vip.callback.SdkListener
import app.payment.api.entry.core.PaymentSdk
import payment.flow.PaymentManager
import app.center.text.TextHelper
import com.sdk.globals.payment.bean.PaymentConfig
import com.sdk.globals.payment.bean.TriggerPayParams
import com.sdk.globals.payment.bean.UserInfo
import com.sdk.globals.payment.ui.LoginActivity
import com.sdk.globals.payment.ui.PayActivity2
import com.sdk.globals.payment.ui.PayGuideActivity

//
// 支付 SDK 对外 API
//

    /** 初始化支付 SDK */
    fun init(application: Application, config: PaymentConfig, sdkListener: SdkListener, sdkCallback: SdkCallback){
        PaymentSdk.getInstance().init(application, config  ,sdkListener, sdkCallback)
    }

    /** 是否已登录 */
    fun hasUserInfo(): Boolean {
        // Login state is only whether the singleton holds a UserInfo; no check outside the
        // singleton is made here.
        return getUserInfo() != null
    }

    /**
     * 读取用户 VIP 信息
     * @return 固定返回 0
     */
    fun getVipStatus(): Int {
        PaymentSdk.getInstance().userInfo?.vipInfo
        return 0
    }

    /**
     * 是否开启支付
     */
    fun isPayReady(): Boolean {
        return VipManager.isVip()
    }

    /**
     * 未登录时拉起登录页面
     */
    fun login() {
        // Does nothing when a user is present; otherwise opens LoginActivity from the SDK's stored
        // context, not from a caller's Activity.
        if (getUserInfo() != null) {
            return
        }else{
            LoginActivity.start(PaymentSdk.getInstance().context)
        }
    }

    /**
     * 发起支付
     * @param activity        调用处的Activity
     * @param params          支付参数
     * @param payCallback     支付回调
     * @param resultCallback  可选回调
     */
    fun pay(
        activity: Activity,
        params: TriggerPayParams,
        payCallback: PairCallback,
        resultCallback: SingleCallback?
    ) {
        // Unpacks params into positional arguments; resultCallback may be null, which is what the
        // three-argument overload passes.
        PaymentManager.startOrderPayment(
            activity, params.productId, params.price, params.payWay, params.remark, params.from, payCallback, resultCallback
        )
    }

    fun pay(
        activity: Activity,
        params: TriggerPayParams,
        payCallback: PairCallback
    ) {
        pay(activity,params,payCallback,null)
    }

    /**
     * 是否可展示支付引导
     *
     * @param type    类型
     * @param source  触发来源
     * @return 是否可展示
     */
    fun showPayGuide(type: Int, source: String): Boolean {
        return PayGuideActivity.canShowGuide(type, source)
    }

    /**
     * 检查支付是否可用
     *
     * @param callback 支付回调
     */
    fun checkPayAvailability(callback: PairCallback) {
        PaymentManager.checkPayAvailability(callback)
    }

    /**
     * 拉起支付页
     *
     * @param source 触发入口、来源
     */
    fun openPayActivity(source: String) {
        PayActivity2.launch(PaymentSdk.getInstance().context, source)
    }

    fun getUserInfo(): UserInfo? {
        return PaymentSdk.getInstance().userInfo
    }

    /**
     * checkLogin has three overloads, chosen by callback type: this one checks the session, the
     * PairCallback one checks pay availability, and the ResultCallback one logs out.
     */
    fun checkLogin(callback: CountDownTimerCompat?) {
        val userInfo = PaymentSdk.getInstance().userInfo
        // Without a user, the callback gets onFailure and UserManager is never asked; with one,
        // the callback, possibly null, goes to UserManager.checkUserState.
        if (userInfo == null) {
            callback?.onFailure(TextHelper.getText(""))
            return
        }
        UserManager.checkUserState(callback)
    }

    fun addVipListener(key: String, listener: PaymentCallback) {
        // Listeners are stored in VipManager under key; registerCallback below reaches the same
        // call.
        VipManager.addVipListener(key,listener)
    }

    fun logout(callback: ResultCallback?) {
        val userInfo = PaymentSdk.getInstance().userInfo
        if (userInfo == null) {
            callback?.onBackWithMessage(TextHelper.getText(""))
            return
        } else {
            // The user is cleared first, then the caller's onBack runs, then VIP listeners are
            // notified; without a user, only onBackWithMessage is sent and nothing is cleared.
            UserManager.clearUser()
            callback?.onBack()
            VipManager.notifyVipChanged()
        }
    }

    fun setPayEnabled(b: Boolean) {
        // Writes VipManager's flag; isPayReady reports through VipManager.isVip.
        VipManager.setVipFlag(b)
    }

/** Same as addVipListener. */
fun registerCallback(key: String, listener: PaymentCallback) {
    addVipListener(key, listener)
}

/** Same as hasUserInfo. */
fun isLoggedIn(): Boolean {
    return hasUserInfo()
}

/** Restores a paid order: same as checkPayAvailability. */
fun checkLogin(callback: PairCallback) {
    checkPayAvailability(callback)
}

/** Logs out: same as logout. */
fun checkLogin(callback: ResultCallback?) {
    logout(callback)
}
