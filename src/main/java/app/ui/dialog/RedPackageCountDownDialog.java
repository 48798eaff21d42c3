/*
 * Shows a coupon dialog with a countdown measured from the app's launch time, and swaps it for the
 * red-package success dialog when the countdown ends. initView reads the red-package config, fills
 * the views and starts a timer registered with TaskScheduler under id 1004. Each tick rewrites the
 * countdown text. When the timer finishes it hides that text, asks RedPackageSuccessDialog to show
 * itself and dismisses this dialog. Any dismissal cancels task 1004, so closing early stops the
 * timer and no success dialog follows.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.center.text.TextHelper;
import app.logging.CountDownTimer2;
import app.logging.PromptSettings;
import app.logging.TaskScheduler;
import app.logging.TimeFormatter;
import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.payment.R;
import payment.api.AppEnv.PaymentSdk;

public class RedPackageCountDownDialog extends Dialog {
    public View rootView;

    /**
     * Kept so the success dialog can be shown for this activity when the countdown finishes.
     */
    public Activity activity;

    public ImageView closeButton;

    public TextView couponText, countDownText;

    public RedPackageConfig config;

    public RedPackageCountDownDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        initView(activity);
    }

    public final void initView(Context context) {
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.pay_dialog_acquire_red_package_count_down, null);
        final Window window = getWindow();
        if (null != window) {
            final ColorDrawable drawable = new ColorDrawable(Color.parseColor(TextHelper.getText("")));
            window.setBackgroundDrawable(drawable);
        }
        config = PaymentSdk.getInstance().getPaymentConfig().getRedPackageConfig();

        bindViews();
        bindActions();
        // Must run after bindViews, since it writes to countDownText and couponText straight away.
        startCountDown();

        setContentView(rootView);
    }

    public final void bindViews() {
        countDownText = rootView.findViewById(R.id.pay_dialog_red_package_count_down_tv);
        couponText = rootView.findViewById(R.id.pay_dialog_acquire_red_package_coupons_tv);
        closeButton = rootView.findViewById(R.id.pay_acquire_red_package_coupons_close_iv);
    }

    public final void bindActions() {
        closeButton.setOnClickListener(v -> dismiss());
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

    public static void showIfEligible(Activity activity) {
        //当前 activity 不存在或者已经销毁,则返回
        if (null == activity || activity.isFinishing()) {
            return;
        }

        // Eligibility means only a non-null red-package config; without one no dialog is built.
        boolean isRedPackageEligible = PaymentSdk.getInstance().getPaymentConfig().getRedPackageConfig() != null;
        if (!isRedPackageEligible) {
            return;
        }

        final RedPackageCountDownDialog dialog = new RedPackageCountDownDialog(activity);
        dialog.showCentered();
    }

    public final void startCountDown() {
        final long countDownInterval = RedPackageConfig.RedPackageHelper.getCountDownInterval(config);
        // The interval is treated as seconds. Elapsed milliseconds since launch are divided by
        // 1000 with integer division and subtracted. For example, an interval of 300 with launch
        // 120500 ms ago gives 300 - 120 = 180 seconds left. Math.abs turns a launch time later
        // than the clock into positive elapsed time as well.
        final long launchTime = PromptSettings.instance.getLaunchTime();
        // Calculate remaining time in seconds
        // to count down.
        final long remainingTime = countDownInterval - Math.abs(System.currentTimeMillis() - launchTime) / 1000;

        // The first text is set at once, so the countdown is not blank before the first tick. The
        // timer then runs for remainingTime * 1000 ms, for example 180000 ms, ticking every 1000
        // ms.
        countDownText.setText(String.format(TextHelper.getText(""), TimeFormatter.formatDuration(remainingTime)));

        final String priceString = String.valueOf(RedPackageConfig.RedPackageHelper.getCouponPrice(config));
        couponText.setText(String.format(getContext().getString(R.string.voice_red_package_coupons_price), priceString));

        // 1004 is the id of the count down task
        TaskScheduler.getInstance().schedule(new CountDownTimer2(1004,
                remainingTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownText.setText(String.format(TextHelper.getText(""), TimeFormatter.formatDuration(millisUntilFinished / 1000)));
            }

            // The countdown text is hidden before the success dialog is requested. Dismissing
            // afterwards also cancels task 1004 through the dismiss override.
            @Override
            public void onFinish() {
                countDownText.setVisibility(View.GONE);
                // Show success dialog.
                RedPackageSuccessDialog.showIfEligible(activity, TextHelper.getText(""));
                // Dismiss this dialog.
                RedPackageCountDownDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Cancel the count down task.
        TaskScheduler.getInstance().cancel(1004);
    }
}
