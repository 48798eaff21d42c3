/*
 * Callbacks a login view receives as VIP data loads, is cancelled or renewed, and after payment
 * with account credentials.
 */
package sdk.listener;

import com.sdk.globals.payment.bean.UserInfo;

/** View of the login presenter (WxLoginFragment). */
public interface VipInfoListener extends PayView {
    void onVipLoaded(UserInfo.VipInfo vipInfo);

    void onVipCancelled(UserInfo.VipInfo vipInfo);

    void onVipRenewed(UserInfo.VipInfo vipInfo);

    void onVipPaid(String account, String password, boolean registerSuccess);
}
