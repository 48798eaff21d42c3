/*
 * Shows the granted red-package coupon with its price and a button that opens the payment screen,
 * and controls when the close button appears. initView reads the red-package config, binds views,
 * wires actions and fills the coupon texts. It then marks the prompt as dismissed in
 * PromptSettings before setting the content. While PromptSettings reports the prompt enabled, the
 * close button is delayed by the config's first-close interval and the prompt is then disabled, so
 * later showings get the close button at once. showIfEligible makes the dialog non-cancelable, so
 * the use and close buttons are the only way out.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.center.text.TextHelper;
import app.logging.LogHelper;
import app.logging.PromptSettings;
import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.payment.R;
import payment.api.PaymentSdkKt;
import payment.api.AppEnv.PaymentSdk;

public class RedPackageSuccessDialog extends Dialog {

    public TextView couponText;
    public TextView couponDescText;
    public RedPackageConfig config;
    public View rootView;

    public RedPackageSuccessDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.pay_dialog_acquire_red_package_success, null);
        final Window window = getWindow();
        if (null != window) {
            final ColorDrawable drawable = new ColorDrawable(Color.parseColor(TextHelper.getText("")));
            window.setBackgroundDrawable(drawable);
        }
        config = PaymentSdk.getInstance().getPaymentConfig().getRedPackageConfig();

        // Find views by id
        bindViews();

        // Set onClickListener
        setupActions();

        // Update coupon text view text
        fillCouponText();

        // Recorded on every construction, whichever branch setupActions took.
        PromptSettings.instance.setDismissed();
        setContentView(rootView);
    }

    public final void bindViews() {
        couponDescText = rootView.findViewById(R.id.voice_dialog_acquire_red_package_success_coupons_desc_tv);
        couponText = rootView.findViewById(R.id.voice_dialog_acquire_red_package_success_coupons_tv);
    }


    public final void setupActions() {
        // One tap both opens the payment screen, with an argument supplied by TextHelper, and
        // dismisses this dialog.
        rootView.findViewById(R.id.voice_dialog_acuqire_red_package_use_tv).setOnClickListener(v -> {
            PaymentSdkKt.openPayActivity(TextHelper.getText(""));
            dismiss();
        });

        // Decide whether or not show close button immediately.

        if (PromptSettings.instance.isPromptEnabled()) {
            // Disabled before the delay is scheduled, so only a dialog built while the prompt is
            // enabled delays its close button. The delay is the config value times 1000, for
            // example 3 becomes 3000 ms.
            PromptSettings.instance.disablePrompt();

            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs through the root view's message queue after the delay. Until then the
                    // close button keeps whatever visibility the layout gives it.
                    showCloseButtonFor(RedPackageSuccessDialog.this);
                }
            }, RedPackageConfig.RedPackageHelper.getAcquireFirstCloseDelayInterval(config) * 1000);
        } else {
            // Show close button immediately.
            showCloseButton();
        }
    }

    public final void fillCouponText() {
        // The same price string fills the coupon text as it is and is formatted into the
        // description resource.
        final String priceString = String.valueOf(RedPackageConfig.RedPackageHelper.getCouponPrice(config));
        couponText.setText(priceString);
        couponDescText.setText(String.format(getContext().getString(R.string.voice_red_package_coupons_send_desc), priceString));
    }

    public final void showCloseButton() {
        final View closeBtn = rootView.findViewById(R.id.pay_dialog_acuqire_red_package_use_close_iv);
        // Visibility and the click handler are set together, so the button closes the dialog only
        // once it has been made visible here.
        closeBtn.setVisibility(View.VISIBLE);
        closeBtn.setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the dialog at a centered position
     * <p>
     * This method sets the window attributes to full width
     * and the center of the screen.
     */
    public final void showCentered() {
        show();
        final Window window = getWindow();
        if (null != window) {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
    }

    public static void showIfEligible(Activity activity, String prompt) {
        //当前 activity 不存在或者已经销毁,则返回
        if (null == activity || activity.isFinishing()) {
            return;
        }

        // As in the countdown dialog, eligibility means only a non-null red-package config.
        boolean isRedPackageEligible = PaymentSdk.getInstance().getPaymentConfig().getRedPackageConfig() != null;
        if (!isRedPackageEligible) {
            return;
        }

        LogHelper.debugDefaultTag(TextHelper.getText("") + prompt + TextHelper.getText("") + activity);

        final RedPackageSuccessDialog dialog = new RedPackageSuccessDialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showCentered();
    }

    public static void showCloseButtonFor(RedPackageSuccessDialog dialog) {
        dialog.showCloseButton();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
