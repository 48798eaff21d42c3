/*
 * Drives a WeChat sign-in and keeps a VIP record stored remotely for each user. sendAuthRequest
 * sends a SendAuth request and registers a one-shot broadcast receiver, whose successful reply
 * carries a code. requestAccessToken exchanges that code for an open id, and onWxLoginResponse
 * hashes the open id into a ten-character user id and looks up the stored record. If that record
 * has a password, it is saved and the view is told; otherwise fetchVipInfo and uploadVipInfo build
 * a record from the current VIP status and upload it, and TokenCallback finishes the flow. Network
 * results check isViewAttached before using the view, and detach unregisters the receiver.
 */
package app.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.bean.UserInfo.VipInfo;
import com.sdk.globals.payment.bean.WxLoginResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.core.ActivityHub;
import app.core.HttpUtil;
import app.core.JsonUtil;
import app.core.UserIdUtil;
import app.core.crypto.hash.HashUtil;
import app.logging.CosFileManager;
import app.logging.LogHelper;
import app.logging.ToastUtil;
import app.logging.UserManager;
import app.logging.VipManager;
import app.center.text.TextHelper;
import app.mvp.base.BasePresenter;
import app.net.RequestSender;
import app.net.core.BaseHandler;
import app.net.error.ApiException;
import payment.api.PaymentSdkKt;
import sdk.config.HostConstants;
import sdk.core.PaymentSdk;
import sdk.listener.VipInfoListener;

public class WxLoginFragment extends BasePresenter<VipInfoListener> {
    /**
     * Set on the receiver's first delivery so that any later broadcast is ignored; it is reset at
     * the start of each sendAuthRequest.
     */
    public boolean pending = false;
    /**
     * Holds the receiver from the latest sendAuthRequest so that detach can unregister it.
     */
    public BroadcastReceiver receiver;

    public WxLoginFragment(VipInfoListener view) {
        super(view);
    };

    public void sendAuthRequest() {
        pending = false;
        String content = TextHelper.getText("");
        showToast(content);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = TextHelper.getText("");
        PaymentSdk.getInstance().getWxApi().sendReq(req);
        // Created and registered after sendReq; it unregisters itself on its first delivery and
        // then reports one of three outcomes: error, empty code, or token exchange.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (pending) return;
                pending = true;
                PaymentSdk.getInstance().getContext().unregisterReceiver(this);
                if (intent == null) {
                    onError(TextHelper.getText(""));
                    return;
                }
                // A missing error-code extra defaults to -1 and so takes the error branch. Only 0
                // counts as success, and even then the code extra must be non-empty.
                int errCode = intent.getIntExtra(TextHelper.getText(""), -1);
                if (errCode == 0) {
                    String code = intent.getStringExtra(TextHelper.getText(""));
                    if (TextUtils.isEmpty(code)) {
                        onError(TextHelper.getText(""));
                    } else {
                        requestAccessToken(code);
                    }
                } else {
                    onError(TextHelper.getText("") + errCode);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(TextHelper.getText(""));
        PaymentSdk.getInstance().getContext().registerReceiver(receiver, filter);
    }

    /**
     * Shared failure path for the auth and token steps: it logs the detail, shows a generic toast
     * and hides loading.
     */
    public final void onError(String error) {
        LogHelper.debugDefaultTag(TextHelper.getText("") + error);
        ToastUtil.showShortToast(TextHelper.getText(""));
        hideLoading();
    }

    /**
     * Uses the default user id as both the id and the password, with loading shown, so
     * fetchVipInfo checks for an existing record before any upload.
     */
    public void login() {
       fetchVipInfo(UserIdUtil.getDefaultUserId(), UserIdUtil.getDefaultUserId(), true);
    }

    public final void onWxLoginResponse(WxLoginResponse loginResponse) {
        String sub = HashUtil.hash(loginResponse.getOpenId());
        // The user id is the first ten characters of the hashed open id; the same id fills
        // HostConstants.wxUrl here, in requestVipInfo and in fetchVipInfo.
        String userId = sub.substring(0, 10);
        RequestSender.getInstance().enqueueRequestWithFlag((String.format(HostConstants.wxUrl, userId)), null, new BaseHandler<UserInfo.VipInfo>() {
            @Override
            public void onSuccess(UserInfo.VipInfo entity) {
                LogHelper.logError(TextHelper.getText("") + entity + TextHelper.getText("") + getCode());
                if (!isViewAttached()) return;
                // 云端无会员信息时，以 userId 作为密码上传
                if (entity == null || TextUtils.isEmpty(entity.getVipPwd())) {
                    fetchVipInfo(userId, userId, false);
                    return;
                }
                // An existing record with a password is stored as it is, and the view gets
                // onVipRenewed; nothing is uploaded on this path.
                saveUserInfo(userId, entity, TextHelper.getText(""));
                VipManager.refreshVipStatus();
                view.onVipRenewed(entity);
            }

            @Override
            public void onFailure(ApiException apiException) {
                LogHelper.logError(TextHelper.getText("") + apiException.getMessage() + TextHelper.getText("") + getCode());
                if (isViewAttached()) {
                    hideLoading();
                    ToastUtil.showShortToast(TextHelper.getText(""));
                }
            }
        }, VipInfo.class, true);
    }

    public final void requestAccessToken(String code) {
        String getAccessTokenUrl = TextHelper.getText("");
        PaymentConfig config = PaymentSdk.getInstance().getPaymentConfig();
        // The format string is filled with the app id, the secret and the code in that order, so
        // its placeholders must follow that order.
        String url = String.format(getAccessTokenUrl, config.getWxAppId(), config.getWxSecret(), code);
        RequestSender.getInstance().enqueueRequestWithFlag(url, null, new BaseHandler<WxLoginResponse>() {
            @Override
            public void onSuccess(WxLoginResponse loginResponse) {
                // A null body or an empty open id counts as failure, and the response is appended
                // to the error text.
                if (loginResponse == null || TextUtils.isEmpty(loginResponse.getOpenId())) {
                    WxLoginFragment.this.onError(TextHelper.getText("") + loginResponse);
                    return;
                }
                LogHelper.debugDefaultTag(TextHelper.getText("") + loginResponse);
                onWxLoginResponse(loginResponse);
            }

            @Override
            public void onFailure(ApiException apiException) {
                WxLoginFragment.this.onError(apiException.getMessage());
            }
        }, WxLoginResponse.class, false);
    }

    /**
     * Reuses the SDK's current UserInfo when one exists, so its other fields are kept. Only the
     * VIP info, the user id and the register time (the install time) are overwritten before saving
     * under cateCode.
     */
    public static void saveUserInfo(String userId, UserInfo.VipInfo vipInfo, String cateCode) {
        UserInfo userInfo = PaymentSdk.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        userInfo.setVipInfo(vipInfo);
        userInfo.setUserId(userId);
        userInfo.setRegisterTime(UserManager.getInstallTime());
        UserManager.saveUserInfo(userInfo, cateCode);
    }

    /**
     * Checks a given password against the stored record. A missing record or a password mismatch
     * both reach onVipLoaded with null, and only a match saves the record and calls onVipRenewed.
     * vipPwd must not be null because equals is called on it, while a null cloud password just
     * mismatches.
     */
    public void requestVipInfo(final String userId, final String vipPwd) {
        ActivityHub.getInstance().showLoading(getActivity(), TextHelper.getText(""));
        RequestSender.getInstance().enqueueRequestWithFlag(String.format(HostConstants.wxUrl, userId), null,
                new BaseHandler<VipInfo>() {
                    @Override
                    public void onSuccess(VipInfo vipInfo) {
                        // Loading is hidden before the attach check, so it closes even when the
                        // view has gone.
                        ActivityHub.getInstance().hideLoading();
                        LogHelper.logError(TextHelper.getText("") + vipInfo + TextHelper.getText("") + getCode());
                        if (!isViewAttached()) return;
                        if (vipInfo == null) {
                            view.onVipLoaded(vipInfo);
                            return;
                        }
                        String cloudPwd = vipInfo.getVipPwd();
                        if (!vipPwd.equals(cloudPwd)) {
                            view.onVipLoaded(null);
                            return;
                        }
                        WxLoginFragment.saveUserInfo(userId, vipInfo, TextHelper.getText(""));
                        VipManager.refreshVipStatus();
                        view.onVipRenewed(vipInfo);
                    }

                    @Override
                    public void onFailure(ApiException apiException) {
                        LogHelper.logError(TextHelper.getText("") + apiException.getMessage() + TextHelper.getText("") + getCode());
                        ActivityHub.getInstance().hideLoading();
                        if (isViewAttached()) ToastUtil.showShortToast(TextHelper.getText(""));
                    }
                }, VipInfo.class, true);
    }

    /**
     * With showLoading, the stored record is fetched first, and an upload follows only when that
     * lookup finds nothing usable. Without it the lookup is skipped and the upload starts at once,
     * as onWxLoginResponse does after it has already found no password.
     */
    public void fetchVipInfo(final String userId, final String vipPwd,final boolean showLoading) {
        if (showLoading) {
            ActivityHub.getInstance().showLoading(getActivity(), TextHelper.getText(""));
            RequestSender.getInstance().enqueueRequestWithFlag(String.format(HostConstants.wxUrl, userId), null,
                    new BaseHandler<VipInfo>() {
                        @Override
                        public void onSuccess(VipInfo vipInfo) {
                            LogHelper.logError(TextHelper.getText("") + vipInfo  + TextHelper.getText("") + getCode());
                            int code = getCode();
                            // Example: a 200 with a record hides loading and passes the record to
                            // onVipCancelled. A 200 with a null body, or any other code, falls
                            // through to the upload, and loading stays shown until TokenCallback
                            // hides it.
                            if (code == 200 && vipInfo != null) {
                                ActivityHub.getInstance().hideLoading();
                                if (isViewAttached()) view.onVipCancelled(vipInfo);
                                return;
                            }
                            uploadVipInfo(userId, vipPwd, showLoading);
                        }

                        @Override
                        public void onFailure(ApiException apiException) {
                            LogHelper.logError(TextHelper.getText("") + apiException.getMessage());
                            ActivityHub.getInstance().hideLoading();
                            if (isViewAttached()) ToastUtil.showShortToast(TextHelper.getText(""));
                        }
                    }, UserInfo.VipInfo.class, true);
            return;
        }
        uploadVipInfo(userId, vipPwd, showLoading);
    }

    public final void uploadVipInfo(String userId, String vipPwd,boolean showLoading) {
        UserInfo.VipInfo vipInfo = new UserInfo.VipInfo();
        vipInfo.setVipPwd(vipPwd);
        vipInfo.setVipType(PaymentSdkKt.getVipStatus());
        int vipStatus = PaymentSdkKt.getVipStatus();
        // Maps the VIP status to valid days: 1 gives 99999, 2 gives 365, 3 gives 31, and any other
        // value gives 0. The same status is also stored as the VIP type.
        if (vipStatus == 1) {
            vipInfo.setVipValidDays(99999);
        } else if (vipStatus == 2) {
            vipInfo.setVipValidDays(365);
        } else if (vipStatus == 3) {
            vipInfo.setVipValidDays(31);
        } else vipInfo.setVipValidDays(0);
        // 准备上传
        String params = JsonUtil.ToJson(vipInfo).toString();
        String encrypt = HttpUtil.encrypt(params);
        CosFileManager.uploadFile(String.format(TextHelper.getText(""), userId), encrypt, new TokenCallback(this, showLoading, userId, vipInfo, vipPwd));
    }

    @Override
    public void detach() {
        super.detach();
        if (receiver != null) {
            // Exceptions are swallowed because the receiver may already have unregistered itself
            // after its first broadcast, and unregistering it again throws.
            try { PaymentSdk.getInstance().getContext().unregisterReceiver(receiver); } catch (Exception ignored) {}
        }
    }
}
