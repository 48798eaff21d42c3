/*
 * Handles the result of uploading a VIP record built by WxLoginFragment.uploadVipInfo. On success
 * it posts its work to the SDK's main handler. There it hides loading and, only while the
 * presenter's view is attached, saves the user and VIP info, calls onVipPaid and refreshes VIP
 * status. On failure it hides loading and shows a short toast.
 */
package app.order;

import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.bean.UserInfo.VipInfo;

import app.core.ActivityHub;
import app.logging.LogHelper;
import app.logging.ToastUtil;
import app.logging.VipManager;
import app.center.text.TextHelper;
import app.net.core.BaseHandler;
import app.net.error.ApiException;
import sdk.core.PaymentSdk;

public class TokenCallback extends BaseHandler<String> {
    /**
     * Passed unchanged to onVipPaid; fetchVipInfo sets it to true only on the path where the
     * existing record was looked up first.
     */
    public final boolean showLoading;
    public final String userId;
    public final VipInfo vipInfo;
    public final String vipPwd;
    public final WxLoginFragment outer;

    public TokenCallback(WxLoginFragment outer, boolean showLoading, String userId, VipInfo vipInfo, String vipPwd) {
        this.outer = outer;
        this.showLoading = showLoading;
        this.userId = userId;
        this.vipInfo = vipInfo;
        this.vipPwd = vipPwd;
    }

    @Override
    public void onSuccess(String response) {
        // Posting to the main handler makes the loading and view calls below run on that handler's
        // thread.
        PaymentSdk.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                ActivityHub.getInstance().hideLoading();
                LogHelper.debugDefaultTag(TextHelper.getText("") + showLoading);
                // Loading is hidden before this check, so it is dismissed even when the view is
                // gone; saving and the view callback are then skipped.
                if (!outer.isViewAttached())return;
                WxLoginFragment.saveUserInfo(userId, vipInfo, TextHelper.getText(""));
                LogHelper.debugDefaultTag(TextHelper.getText("") + showLoading + TextHelper.getText("") + outer.view);
                outer.view.onVipPaid(userId, vipPwd, showLoading);
                LogHelper.debugDefaultTag(TextHelper.getText("") + showLoading);
                VipManager.refreshVipStatus();
            }
        });

    }

    @Override
    public void onFailure(ApiException apiException) {
        ActivityHub.getInstance().hideLoading();
        ToastUtil.showShortToast(TextHelper.getText(""));
    }
}
