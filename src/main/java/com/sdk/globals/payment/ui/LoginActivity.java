/*
 * Runs the payment SDK's sign-in screen. It either shows an account form that switches between
 * register (mode 1) and login (mode 0), or a third-party login panel, depending on SDK config and
 * an installed package. onClick routes taps to the submit methods. These check that account and
 * password are 8 to 12 characters after trimming, and that the agreement box is ticked; if it
 * isn't, they show a privacy tips dialog whose confirm makes the same presenter call. The
 * WxLoginFragment presenter reports back through the VipInfoListener callbacks, which toast and
 * finish, or open a register-success dialog. initBeforeView binds the views that initData and
 * every later method use, so it must run first.
 */
package com.sdk.globals.payment.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.payment.R;

import com.sdk.globals.payment.ui.BasePayActivity;
import sdk.core.PaymentSdk;
import app.ui.dialog.GuestLoginDialog;
import app.ui.dialog.PrivacyTipsDialog;
import app.ui.dialog.RegisterSuccessDialog;
import app.order.WxLoginFragment;
import sdk.listener.VipInfoListener;
import app.logging.LogHelper;
import app.logging.RegisterHelper;
import app.logging.ToastUtil;
import app.center.text.TextHelper;
import paysdk.core.pay.vip.callback.CodeCallback;

/**
 * createPresenter supplies the WxLoginFragment instance that every getPresenter() call below works
 * with.
 */
public class LoginActivity extends BasePayActivity<WxLoginFragment> implements VipInfoListener, View.OnClickListener {

    /**
     * Read and trimmed by submitLogin and submitRegister; cleared on every form switch.
     */
    public EditText accountEdit;

    public EditText passwordEdit;

    public TextView registerButton;

    /**
     * 登录
     */
    public TextView loginButton;

    public CheckBox agreeCheckBox;

    /**
     * Gates only thirdPartyLogin; the account form's buttons check agreeCheckBox instead.
     */
    public CheckBox thirdAgreeCheckBox;

    /**
     * 游客登录
     */
    public TextView guestButton;

    /**
     * 注册账号
     */
    public TextView registerAccountTab;

    /**
     * 登录账号
     */
    public TextView loginAccountTab;

    /**
     * 账号登录布局
     */
    public View accountLoginView;

    /**
     * 第三方登录布局
     */
    public View thirdLoginView;

    /**
     * 注册1，登录0
     */
    public int mode = 1;

    /**
     * Kept in a field so onRequestPermissionsResult can reach the register-success dialog; it is
     * null until onVipPaid reports a successful registration.
     */
    public RegisterSuccessDialog dialog;

    @Override
    public int getLayoutId() {
        // Every findViewById id below must exist in this layout, or the casts and
        // setOnClickListener calls fail.
        return R.layout.pay_layout_login_page;
    }

    @Override
    public void initBeforeView() {
        // The base setup runs before views are bound here.
        super.initBeforeView();
        accountLoginView = findViewById(R.id.pay_layout_login_page_account_login);
        accountEdit = (EditText) findViewById(R.id.login_et_account);
        passwordEdit = (EditText) findViewById(R.id.login_et_pwd);
        agreeCheckBox = (CheckBox) findViewById(R.id.login_cb_select);
        thirdAgreeCheckBox = (CheckBox) findViewById(R.id.login_cb_third_select);

        TextView privacyPolicy02 = (TextView) findViewById(R.id.login_privacy_policy_02);
        TextView privacyPolicy04 = (TextView) findViewById(R.id.tv_privacy_policy_04);
        TextView thirdPrivacyPolicy02 = (TextView) findViewById(R.id.login_privacy_policy_third_02);
        TextView thirdPrivacyPolicy04 = (TextView) findViewById(R.id.tv_privacy_policy_third_04);
        loginButton = (TextView) findViewById(R.id.login_btn_login);
        guestButton = (TextView) findViewById(R.id.login_btn_guest);
        loginAccountTab = (TextView) findViewById(R.id.login_page_way_login_account);
        registerAccountTab = (TextView) findViewById(R.id.login_page_way_register_account);
        registerButton = (TextView) findViewById(R.id.login_btn_register);
        View backButton = findViewById(R.id.login_back_iv);

        // Every clickable view shares this activity's single onClick, which dispatches on the view
        // id.
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        privacyPolicy04.setOnClickListener(this);
        thirdPrivacyPolicy04.setOnClickListener(this);
        privacyPolicy02.setOnClickListener(this);
        thirdPrivacyPolicy02.setOnClickListener(this);
        backButton.setOnClickListener(this);
        guestButton.setOnClickListener(this);
        loginAccountTab.setOnClickListener(this);
        registerAccountTab.setOnClickListener(this);
        // The whole third-party panel is the click target, so a tap anywhere on it starts
        // thirdPartyLogin.
        thirdLoginView = findViewById(R.id.pay_layout_login_page_third_login);
        thirdLoginView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.login_back_iv) {    //返回
            this.finish();
        } else if (id == R.id.login_privacy_policy_02 || id == R.id.login_privacy_policy_third_02) {     //隐私协议
            // Hands the host app event code 2 for either _02 privacy link; nothing happens when no
            // listener is configured.
            CodeCallback eventListener = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
            if (eventListener != null) {
                eventListener.onEvent(2);
            }
        } else if (id == R.id.tv_privacy_policy_04 || id == R.id.tv_privacy_policy_third_04) {
            // Same hand-off as above, with event code 1 for the _04 links.
            CodeCallback eventListener = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
            if (eventListener != null) {
                eventListener.onEvent(1);
            }
        } else if (id == R.id.login_btn_login) {       //登录_login
            submitLogin();
        } else if (id == R.id.login_btn_register) {       //用户注册_register
            submitRegister();
        } else if (id == R.id.login_btn_guest) {       //游客登录
            guestLogin();
        } else if (id == R.id.login_page_way_register_account) {  //切换注册
            showRegisterForm();
        } else if (id == R.id.login_page_way_login_account) {  //切换登录
            showLoginForm();
        } else if (id == R.id.pay_layout_login_page_third_login) {  //第三方登录
            thirdPartyLogin();
        }
    }

    /**
     * True only when the config enables third-party login and the default package is also
     * installed; either missing falls back to the account form.
     */
    public final boolean isThirdLoginAvailable() {
        return PaymentSdk.getInstance().getPaymentConfig().isUseThirdLogin()
                && RegisterHelper.isDefaultPackageInstalled(this);
    }

    /**
     * Read from the SDK listener, unlike isQuickLoginEnabled's config counterpart read in
     * initData.
     */
    public final boolean isQuickLoginEnabled() {
        return PaymentSdk.getInstance().getListener().isQuickLoginEnabled();
    }

    @Override
    public void initData() {
        super.initData();
        // The config quick-login flag matters only in the account-form branch below; the
        // third-party branch uses isQuickLoginEnabled instead.
        boolean quickLogin = PaymentSdk.getInstance().getPaymentConfig().isQuickLogin();
        if (isThirdLoginAvailable()) {
            accountLoginView.setVisibility(View.GONE);
            thirdLoginView.setVisibility(View.VISIBLE);
            // The login tab is the only way from the third-party panel to the account form,
            // through showLoginForm.
            if (isQuickLoginEnabled()) {
                loginAccountTab.setVisibility(View.VISIBLE);
            } else {
                loginAccountTab.setVisibility(View.GONE);
            }
            registerAccountTab.setVisibility(View.GONE);
        } else {
            accountLoginView.setVisibility(View.VISIBLE);
            thirdLoginView.setVisibility(View.GONE);
            if (quickLogin) {
                // The confirm path re-checks the presenter for null before logging in; cancel
                // leaves the screen unchanged.
                GuestLoginDialog.create(this, new GuestLoginDialog.GuestLoginListener() {
                    @Override
                    public void onConfirm() {
                        if (null != getPresenter()) {
                            getPresenter().login();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // In quick-login mode the screen opens on the register form with the guest button
                // still visible; otherwise the guest button is hidden and it opens on the login
                // form.
                showRegisterForm();
            } else {
                guestButton.setVisibility(View.GONE);
                showLoginForm();
            }
        }
    }

    public final void showLoginForm() {
        // Mode 0 makes submitLogin validate and send instead of only switching mode.
        mode = 0;
        loginButton.setVisibility(View.VISIBLE);
        loginAccountTab.setVisibility(View.GONE);
        registerButton.setVisibility(View.GONE);
        registerAccountTab.setVisibility(View.VISIBLE);

        // Clearing the fields and unticking the box means agreement must be given again after
        // every switch.
        clearEditTexts();
        agreeCheckBox.setChecked(false);
        // With both third-party and quick login enabled, this swaps the third-party panel for the
        // account panel and hides the register tab and guest button.
        if (isThirdLoginAvailable() && isQuickLoginEnabled()) {
            accountLoginView.setVisibility(View.VISIBLE);
            thirdLoginView.setVisibility(View.GONE);
            registerAccountTab.setVisibility(View.GONE);
            guestButton.setVisibility(View.GONE);
        }
    }

    public final void showRegisterForm() {
        // Mode 1 makes submitRegister validate and send.
        mode = 1;
        loginButton.setVisibility(View.GONE);
        loginAccountTab.setVisibility(View.VISIBLE);
        registerButton.setVisibility(View.VISIBLE);
        registerAccountTab.setVisibility(View.GONE);

        clearInputs();
        agreeCheckBox.setChecked(false);

    }

    public final void clearInputs() {
        accountEdit.setText("");
        passwordEdit.setText("");
    }

    /**
     * 游客登录
     */
    public final void guestLogin() {
        // Guest login needs no fields; when unticked, confirming the privacy tips starts the same
        // presenter login.
        if (agreeCheckBox.isChecked()) {  //选中状态
            getPresenter().login();
        } else {
            PrivacyTipsDialog.showPrivacyTips(LoginActivity.this, new PrivacyTipsDialog.PrivacyTipsListener() {
                @Override
                public void onConfirm() {
                    getPresenter().login();
                }

                @Override
                public void onCancel(PrivacyTipsDialog dialog) {

                }
            });
        }
    }

    /**
     * 第三方登录
     */
    public final void thirdPartyLogin() {
        // A confirmed privacy dialog sends the same auth request as a ticked box; cancel does
        // nothing.
        if (thirdAgreeCheckBox.isChecked()) {
            getPresenter().sendAuthRequest();
        } else {
            PrivacyTipsDialog.showPrivacyTips(this, new PrivacyTipsDialog.PrivacyTipsListener() {
                @Override
                public void onConfirm() {
                    getPresenter().sendAuthRequest();
                }

                @Override
                public void onCancel(PrivacyTipsDialog dialog) {
                }
            });
        }
    }

    public final void clearEditTexts() {
        accountEdit.setText("");
        passwordEdit.setText("");
    }

    /**
     * 账号登录
     */
    public final void submitLogin() {
        // While in register mode this only flips mode to 0 and clears the fields, sending no
        // request; visibility is left as is.
        if (mode == 1) {
            mode = 0;
            clearEditTexts();
            return;
        }
        final String account = accountEdit.getText().toString().trim();
        final String password = passwordEdit.getText().toString().trim();
        // Checks run empty, then too short, then too long, each toasting and returning. For
        // example "ab123456" (8 characters) passes, while a 13-character account is rejected by
        // the last check.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            showToast(TextHelper.getText(""));
            return;
        }
        if (account.length() < 8 || password.length() < 8) {
            showToast(TextHelper.getText(""));
            return;
        }
        if (account.length() > 12 || password.length() > 12) {
            showToast(TextHelper.getText(""));
            return;
        }
        // account and password are final, so the dialog callback sends the values captured at tap
        // time even if the fields change while it is open.
        if (agreeCheckBox.isChecked()) {  //选中状态
            getPresenter().requestVipInfo(account, password);
        } else {
            PrivacyTipsDialog.showPrivacyTips(LoginActivity.this, new PrivacyTipsDialog.PrivacyTipsListener() {
                @Override
                public void onConfirm() {
                    getPresenter().requestVipInfo(account, password);
                }

                @Override
                public void onCancel(PrivacyTipsDialog dialog) {

                }
            });
        }
    }

    /**
     * 用户注册按钮
     */
    public final void submitRegister() {
        // Mirrors submitLogin: in login mode this only flips to register mode and clears the
        // fields.
        if (mode == 0) {
            mode = 1;
            clearInputs();
            return;
        }
        final String account = accountEdit.getText().toString().trim();
        final String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            showToast(TextHelper.getText(""));
            return;
        }
        // Register checks the upper bound before the lower one; only one toast appears for any
        // input, since each branch returns.
        if (account.length() > 12 || password.length() > 12) {
            showToast(TextHelper.getText(""));
            return;
        }
        if (account.length() < 8 || password.length() < 8) {
            showToast(TextHelper.getText(""));
            return;
        }

        if (agreeCheckBox.isChecked()) {  //选中状态
            // The same fetch runs whether the box was ticked or the privacy dialog was confirmed,
            // always with the true flag.
            getPresenter().fetchVipInfo(account, password, true);
        } else {
            PrivacyTipsDialog.showPrivacyTips(LoginActivity.this, new PrivacyTipsDialog.PrivacyTipsListener() {
                @Override
                public void onConfirm() {
                    getPresenter().fetchVipInfo(account, password, true);
                }

                @Override
                public void onCancel(PrivacyTipsDialog dialog) {

                }
            });
        }
    }

    /**
     * The choice rests on the config flag alone, without the installed-package check, so
     * LoginActivityV2 opens whenever third-party login is configured.
     */
    public static void start(Context context) {
        final Intent intent;
        if (PaymentSdk.getInstance().getPaymentConfig().isUseThirdLogin()) {
            intent = new Intent(context, LoginActivityV2.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        // NEW_TASK lets callers start this from a non-Activity context such as an application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void showToast(final String tip) {
        // Posting to the UI thread lets presenter callbacks call this from any thread.
        runOnUiThread(() -> ToastUtil.showShortToast(tip));
    }

    @Override
    public WxLoginFragment createPresenter() {
        // Passes this activity to the presenter.
        return new WxLoginFragment(this);
    }

    @Override
    public void onVipLoaded(UserInfo.VipInfo vipInfo) {
        // A null VIP result produces a toast.
        if (vipInfo == null) {
            showToast(TextHelper.getText(""));
            return;
        }
    }

    @Override
    public void onVipCancelled(UserInfo.VipInfo vipInfo) {
        // A toast appears only when a non-null VIP info is passed.
        if (vipInfo != null) {
            showToast(TextHelper.getText(""));
        }
    }

    @Override
    public void onVipRenewed(UserInfo.VipInfo vipInfo) {
        // Toasts, then closes the screen.
        showToast(TextHelper.getText(""));
        this.finish();
    }

    @Override
    public void onVipPaid(String account, String password, boolean registerSuccess) {
        // A failed registration toasts and closes the screen, skipping the success dialog.
        if (!registerSuccess) {
            showToast(TextHelper.getText(""));
            this.finish();
            return;
        }
        //注册成功
        runOnUiThread(() -> {
            //弹出注册成功Dialog
            dialog = RegisterSuccessDialog.openRegisterSuccess(LoginActivity.this, account, password);
            // Dismissing the success dialog, however it happens, finishes this activity.
            dialog.setOnDismissListener(dialog -> finish());
            LogHelper.debugDefaultTag(TextHelper.getText(""));
        });
        // This toast is posted separately from the dialog runnable, so it shows alongside the
        // dialog.
        showToast(TextHelper.getText(""));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The null check covers permission results that arrive before any successful registration;
        // captureAndDismiss runs only while the dialog is showing.
        if (null != dialog && dialog.isShowing()) {
            dialog.captureAndDismiss();
        }
    }
}
