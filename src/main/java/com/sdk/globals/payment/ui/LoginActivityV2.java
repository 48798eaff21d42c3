/*
 * Drives a login screen that offers account login, account registration, guest login and
 * third-party login, choosing which controls are visible from flags read from PaymentSdk's payment
 * config. initBeforeView binds the views and routes their clicks to onClick. initData then sets
 * the starting state, switching to register or login depending on the quick-login flag. The shared
 * loginMode field decides whether the login and register buttons submit the entered credentials or
 * only flip the mode. Submissions are checked locally, gated on a privacy checkbox or a
 * confirmation dialog, and handed to the presenter; results come back through the VipInfoListener
 * callbacks, which show toasts, open a success dialog or finish the activity.
 */
package com.sdk.globals.payment.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.payment.R;

import app.mvp.base.BaseActivity2;
import app.order.WxLoginFragment;
import app.center.text.TextHelper;
import app.logging.LogHelper;
import app.logging.RegisterHelper;
import app.logging.ToastUtil;
import app.ui.dialog.GuestLoginDialog;
import app.ui.dialog.PrivacyTipsDialog;
import app.ui.dialog.RegisterSuccessDialog;
import sdk.core.PaymentSdk;
import sdk.listener.VipInfoListener;
import paysdk.core.pay.vip.callback.CodeCallback;

/**
 * The presenter is built with this activity passed in, and the VipInfoListener callbacks below
 * receive the outcome of the requests that the click handlers send through getPresenter().
 */
public class LoginActivityV2 extends BaseActivity2<WxLoginFragment> implements VipInfoListener, View.OnClickListener {

    /**
     * The view fields stay null until initBeforeView assigns them, so initData, the switch methods
     * and onClick all depend on that binding having happened first.
     */
    public View thirdLoginPrivacyLayout;
    public CheckBox agreeCheckBox;
    public TextView loginButton;
    public TextView loginAccountLink;
    public TextView registerAccountLink;
    public TextView registerButton;
    public EditText accountEdit;
    public EditText passwordEdit;
    public View thirdLoginLayout;

    /**
     * Holds only LOGIN_MODE (0) or REGISTER_MODE (1); the switch methods set it, and attemptLogin
     * and attemptRegister flip it when it does not match the button pressed.
     */
    public int loginMode = 1;  // 默认注册
    // 登录状态
    private static final int LOGIN_MODE = 0;
    // 注册状态
    private static final int REGISTER_MODE = 1;
    /**
     * Keeps the most recent success dialog opened in onVipPaid so that onRequestPermissionsResult
     * can reach it later.
     */
    public RegisterSuccessDialog dialog;
    public TextView thirdLoginButton;
    public CheckBox thirdAgreeCheckBox;
    public TextView guestButton;
    public View accountLoginLayout;

    @Override
    public int getLayoutId() {
        return R.layout.pay_layout_login_page;
    }

    @Override
    public WxLoginFragment createPresenter() {
        return new WxLoginFragment(this);
    }

    // 切换为注册状态
    public final void switchToRegister() {
        loginMode = REGISTER_MODE;
        loginButton.setVisibility(View.GONE);
        loginAccountLink.setVisibility(View.VISIBLE);
        if (isRegisterEnabled()) {
            registerButton.setVisibility(View.VISIBLE);
            registerAccountLink.setVisibility(View.GONE);
        } else {
            registerButton.setVisibility(View.GONE);
            registerAccountLink.setVisibility(View.GONE);
        }
        resetLoginState();
        agreeCheckBox.setChecked(false);
    }

    /**
     * Reads the config on every call rather than caching it, so each switch reflects the current
     * flag.
     */
    public final boolean isRegisterEnabled() {
        return PaymentSdk.getInstance().getPaymentConfig().isOpenAccountRegister();
    }

    // 切换为登录状态
    public final void switchToAccountLogin() {
        loginMode = LOGIN_MODE;
        loginButton.setVisibility(View.VISIBLE);
        loginAccountLink.setVisibility(View.GONE);
        if (isRegisterEnabled()) {
            registerButton.setVisibility(View.GONE);
            registerAccountLink.setVisibility(View.VISIBLE);
        } else {
            registerButton.setVisibility(View.GONE);
            registerAccountLink.setVisibility(View.GONE);
        }
        resetRegisterState();
        agreeCheckBox.setChecked(false);
        accountLoginLayout.setVisibility(View.VISIBLE);
        thirdLoginPrivacyLayout.setVisibility(View.GONE);
        thirdLoginLayout.setVisibility(View.GONE);
        if (isThirdLoginEnabled()) {
            thirdLoginButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the account form and the button that led here, and shows the third-party block with
     * its privacy row. It sets LOGIN_MODE so that a later login click validates the input instead
     * of only flipping the mode.
     */
    public final void showAccountLoginView() {
        loginMode = LOGIN_MODE;
        thirdLoginPrivacyLayout.setVisibility(View.VISIBLE);
        thirdLoginLayout.setVisibility(View.VISIBLE);
        thirdLoginButton.setVisibility(View.GONE);
        loginAccountLink.setVisibility(View.VISIBLE);
        accountLoginLayout.setVisibility(View.GONE);
    }

    public final void resetLoginState() {
    }

    public final void resetRegisterState() {
    }

    /**
     * The later blocks override what the switch methods set, so order matters. For example, with
     * quick login off and third-party login on, switchToAccountLogin hides the third-party layout
     * and shows thirdLoginButton; the block at the end then shows the layout again and hides the
     * button.
     */
    @Override
    public void initData() {
        super.initData();

        boolean isQuickLogin = PaymentSdk.getInstance().getPaymentConfig().isQuickLogin();

        boolean isThirdLogin = isThirdLoginEnabled();
        LogHelper.debugDefaultTag(TextHelper.getText("") + isThirdLogin);
        // When third-party login is available, the guest button is hidden whatever the quick-login
        // flag says.
        if (isThirdLogin) {
            thirdLoginPrivacyLayout.setVisibility(View.VISIBLE);
            thirdLoginLayout.setVisibility(View.VISIBLE);
            guestButton.setVisibility(View.GONE);
        } else {
            thirdLoginLayout.setVisibility(View.GONE);
            thirdLoginPrivacyLayout.setVisibility(View.GONE);
        }

        if (isQuickLogin) {
            // Only the confirm path acts, calling the presenter's login after a null check;
            // cancelling leaves the screen in register mode.
            GuestLoginDialog.create(this, new GuestLoginDialog.GuestLoginListener() {

                @Override
                public void onConfirm() {
                    if (getPresenter() != null) {
                        getPresenter().login();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            switchToRegister();

        } else {
            guestButton.setVisibility(View.GONE);
            switchToAccountLogin();
        }

        // Applied after the switch methods, so this config flag has the final say over whether the
        // account form is visible.
        if (isAccountLoginEnabled()) {
            accountLoginLayout.setVisibility(View.VISIBLE);
        } else {
            accountLoginLayout.setVisibility(View.GONE);
        }

        // Overrides the link visibility that the chosen switch method just set.
        if (isAccountLoginRightEnabled()) {
            loginAccountLink.setVisibility(View.VISIBLE);
        } else {
            loginAccountLink.setVisibility(View.GONE);
        }

        if (isThirdLoginEnabled()) {
            thirdLoginPrivacyLayout.setVisibility(View.VISIBLE);
            thirdLoginLayout.setVisibility(View.VISIBLE);
        }
        // Always starts hidden, even when switchToAccountLogin showed it a few lines earlier.
        thirdLoginButton.setVisibility(View.GONE);
        if (!isRegisterEnabled()) {
            registerAccountLink.setVisibility(View.GONE);
            registerButton.setVisibility(View.GONE);
        }

    }

    /**
     * Both the config flag and RegisterHelper.isDefaultPackageInstalled(this) must hold, and both
     * are evaluated again on each call.
     */
    public final boolean isThirdLoginEnabled() {
        return PaymentSdk.getInstance().getPaymentConfig().isUseThirdLogin() && RegisterHelper.isDefaultPackageInstalled(this);
    }

    public final boolean isAccountLoginEnabled() {
        return PaymentSdk
                .getInstance()
                .getPaymentConfig()
                .isOpenAccountLogin();
    }

    public final boolean isAccountLoginRightEnabled() {
        return PaymentSdk
                .getInstance()
                .getPaymentConfig()
                .isOpenAccountLoginRightEnter();
    }

    /**
     * The four privacy texts are kept as locals because they only need click listeners. The back
     * view is also handled through onClick.
     */
    @Override
    public void initBeforeView() {
        super.initBeforeView();
        accountLoginLayout = findViewById(R.id.pay_layout_login_page_account_login);
        accountEdit = findViewById(R.id.login_et_account);
        passwordEdit = findViewById(R.id.login_et_pwd);
        agreeCheckBox = findViewById(R.id.login_cb_select);
        thirdAgreeCheckBox = findViewById(R.id.login_cb_third_select);
        TextView protocolText = findViewById(R.id.login_privacy_policy_02);
        TextView protocolTextForRegister = findViewById(R.id.tv_privacy_policy_04);
        TextView thirdLoginTextForRegister = findViewById(R.id.login_privacy_policy_third_02);
        TextView thirdProtocolTextForRegister = findViewById(R.id.tv_privacy_policy_third_04);
        loginButton = findViewById(R.id.login_btn_login);
        guestButton = findViewById(R.id.login_btn_guest);
        loginAccountLink = findViewById(R.id.login_page_way_login_account);
        registerAccountLink = findViewById(R.id.login_page_way_register_account);
        registerButton = findViewById(R.id.login_btn_register);
        View backView = findViewById(R.id.login_back_iv);
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        protocolTextForRegister.setOnClickListener(this);
        thirdProtocolTextForRegister.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        thirdLoginTextForRegister.setOnClickListener(this);
        backView.setOnClickListener(this);
        guestButton.setOnClickListener(this);
        loginAccountLink.setOnClickListener(this);
        registerAccountLink.setOnClickListener(this);

        thirdLoginLayout = findViewById(R.id.pay_layout_login_page_third_login);
        thirdLoginPrivacyLayout = findViewById(R.id.pay_layout_login_page_third_login_privacy);
        thirdLoginButton = findViewById(R.id.login_page_way_login_third);
        // 点击事件
        thirdLoginLayout.setOnClickListener(this);
        thirdLoginButton.setOnClickListener(this);

    }

    /**
     * Only a null result produces feedback; a non-null VipInfo is not acted on here.
     */
    @Override
    public void onVipLoaded(UserInfo.VipInfo user) {
        if (user == null) {
            showToast(TextHelper.getText(""));
        }

    }

    @Override
    public void onVipPaid(String user, String pwd, boolean isSuc) {
        if (!isSuc) {
            showToast(TextHelper.getText(""));
            finish();
            return;
        }
        runOnUiThread(() -> {
            dialog = RegisterSuccessDialog.openRegisterSuccess(this, user, pwd);
            dialog.setOnDismissListener(dialog -> {
                finish();
            });

            LogHelper.debugDefaultTag(TextHelper.getText(""));
        });
        // This toast is posted after the dialog task has been queued, and both go through the UI
        // thread.
        showToast(TextHelper.getText(""));

    }

    /**
     * Always shows a toast and closes the screen, whatever value is passed in.
     */
    @Override
    public void onVipRenewed(UserInfo.VipInfo user) {
        showToast(TextHelper.getText(""));
        finish();

    }

    /**
     * Shows feedback only for a non-null user; a null argument is ignored.
     */
    @Override
    public void onVipCancelled(UserInfo.VipInfo user) {
        if (user != null) {
            showToast(TextHelper.getText(""));
        }
    }

    /**
     * Posts through runOnUiThread so the presenter callbacks can call it from any thread.
     */
    public final void showToast(String str) {
        runOnUiThread(() -> ToastUtil.showShortToast(str));

    }

    /**
     * Dispatches on the view id. Each privacy-text pair forwards a fixed code to the config's
     * CodeCallback when one is set: 2 for the first pair and 1 for the second. Ids that match no
     * branch are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login_back_iv) {
            finish();
        } else if (id == R.id.login_privacy_policy_02 || id == R.id.login_privacy_policy_third_02) {
            CodeCallback eventListener = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
            if (eventListener != null) {
                eventListener.onEvent(2);
            }
        } else if (id == R.id.tv_privacy_policy_04 || id == R.id.tv_privacy_policy_third_04) {
            CodeCallback eventListener = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
            if (eventListener != null) {
                eventListener.onEvent(1);
            }
        } else if (id == R.id.login_btn_login) {
            attemptLogin();
        } else if (id == R.id.login_btn_register) {
            attemptRegister();
        } else if (id == R.id.login_btn_guest) {
            guestLogin();
        } else if (id == R.id.login_page_way_register_account) {
            switchToRegister();
        } else if (id == R.id.login_page_way_login_account) {
            switchToAccountLogin();
        } else if (id == R.id.pay_layout_login_page_third_login) {
            loginThird();
        } else if (id == R.id.login_page_way_login_third) {
            showAccountLoginView();
        }

    }

    /**
     * In LOGIN_MODE the first click only sets REGISTER_MODE, and the next click validates. Checks
     * run in a fixed order: empty user, empty password, user over 12, password over 12, user under
     * 8, password under 8. Lengths are taken after trimming, so both must be 8 to 12 characters.
     * For example, "abc123" passes the first four checks and stops at the user minimum.
     */
    public final void attemptRegister() {
        String user, pwd;
        if (loginMode == LOGIN_MODE) {
            loginMode = REGISTER_MODE;
            resetLoginState();
        } else {
            boolean isAgree = agreeCheckBox.isChecked();
            user = accountEdit.getText().toString().trim();
            pwd = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(user)) {
                showToast(TextHelper.getText(""));
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                showToast(TextHelper.getText(""));
                return;
            }
            if (user.length() > 12) {
                showToast(TextHelper.getText(""));
                return;
            }
            if (pwd.length() > 12) {
                showToast(TextHelper.getText(""));
                return;
            }
            if (user.length() < 8) {
                showToast(TextHelper.getText(""));
                return;
            }
            if (pwd.length() < 8) {
                showToast(TextHelper.getText(""));
                return;
            }
            // Without the checkbox ticked, the privacy dialog asks for consent; confirming sends
            // the same registration request but leaves the box unticked, and cancelling does
            // nothing.
            if (!isAgree) {
                // 隐私政策提示
                PrivacyTipsDialog.showPrivacyTips(this, new PrivacyTipsDialog.PrivacyTipsListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().fetchVipInfo(user, pwd, true);
                    }

                    @Override
                    public void onCancel(PrivacyTipsDialog dialog) {

                    }
                });
            } else {
                getPresenter().fetchVipInfo(user, pwd, true);
            }
        }
    }

    /**
     * Either checkbox counts as consent, the account one or the third-party one; only when both
     * are unticked does the privacy dialog appear before the auth request.
     */
    public final void loginThird() {
        // 点击了第三方登录按钮
        boolean isAgree = agreeCheckBox.isChecked();
        boolean isThirdAgree = thirdAgreeCheckBox.isChecked();
        if (!isAgree && !isThirdAgree) {
            // 隐私政策提示
            PrivacyTipsDialog.showPrivacyTips(this, new PrivacyTipsDialog.PrivacyTipsListener() {
                @Override
                public void onConfirm() {
                    getPresenter().sendAuthRequest();

                }

                @Override
                public void onCancel(PrivacyTipsDialog dialog) {

                }
            });
        } else {
            getPresenter().sendAuthRequest();
        }
    }

    /**
     * Same flow as attemptRegister with the modes reversed, but here each field's maximum is
     * checked before its minimum, user before password. For example, a 5-character user with a
     * 20-character password triggers the user minimum toast first, because the user's checks come
     * before the password's.
     */
    public final void attemptLogin() {
        String user, pwd;
        if (loginMode == REGISTER_MODE) {
            loginMode = LOGIN_MODE;
            resetRegisterState();
        } else {
            boolean isAgree = agreeCheckBox.isChecked();
            user = accountEdit.getText().toString().trim();
            pwd = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(user)) {
                showToast(TextHelper.getText(""));
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                showToast(TextHelper.getText(""));
                return;
            }
            if (user.length() > 12) {
                showToast(TextHelper.getText(""));
                return;
            }
            if (user.length() < 8) {
                showToast(TextHelper.getText(""));
                return;
            }

            if (pwd.length() > 12) {
                showToast(TextHelper.getText(""));
                return;
            }

            if (pwd.length() < 8) {
                showToast(TextHelper.getText(""));
                return;
            }

            // Confirming in the dialog sends the same request as the ticked-checkbox path, and
            // cancelling drops it.
            if (!isAgree) {
                // 隐私政策提示
                PrivacyTipsDialog.showPrivacyTips(this, new PrivacyTipsDialog.PrivacyTipsListener() {
                    @Override
                    public void onConfirm() {
                        getPresenter().requestVipInfo(user, pwd);
                    }

                    @Override
                    public void onCancel(PrivacyTipsDialog dialog) {

                    }
                });
            } else {
                getPresenter().requestVipInfo(user, pwd);
            }
        }
    }

    /**
     * Only the account agree checkbox is consulted here, not the third-party one.
     */
    public final void guestLogin() {
        // 游客登录
        // 点击了游客登录按钮
        boolean isAgree = agreeCheckBox.isChecked();
        if (!isAgree) {
            // 隐私政策提示
            PrivacyTipsDialog.showPrivacyTips(this, new PrivacyTipsDialog.PrivacyTipsListener() {
                @Override
                public void onConfirm() {
                    getPresenter().login();

                }

                @Override
                public void onCancel(PrivacyTipsDialog dialog) {
                    // 取消不做处理
                }
            });
        } else {
            getPresenter().login();
        }

    }

    /**
     * requestCode is not checked, so any permission result makes a showing success dialog run
     * captureAndDismiss.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (dialog != null && dialog.isShowing()) {
            dialog.captureAndDismiss();
        }
    }
}
