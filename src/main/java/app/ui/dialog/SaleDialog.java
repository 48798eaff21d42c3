/*
 * Shows a full-screen, non-cancelable sale offer with two prices from the server config and two
 * timers that run while it is open. A one-second TickCountDownTimer writes the remaining minutes
 * and seconds. A CountDownTimer2 registered with TaskScheduler under key 1012 cycles a counter.
 * Every close path calls dismiss, whose listener stops both timers, and then reports onCancel or
 * onSure to the caller. After the dialog is shown, VipManager's auto-renew flag is set, and
 * isSaleDialogShowing reads that flag back.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.payment.R;

import app.center.text.TextHelper;
import app.core.TickCountDownTimer;
import app.logging.CountDownTimer2;
import app.logging.LogHelper;
import app.logging.PrefsStore;
import app.logging.TaskScheduler;
import app.logging.VipManager;
import sdk.core.PaymentSdk;
import paysdk.core.pay.vip.dialog.RePayDialog;

public class SaleDialog {

    /**
     * Reads the VipManager flag that showSaleDialog sets after showing, not the dialog's real
     * visibility.
     */
    public static boolean isSaleDialogShowing() {
        return VipManager.isAutoRenew();
    }

    /**
     * Shows the sale dialog with its countdown; returns false when the dialog has no window.
     */
    public static boolean showSaleDialog(Context context, final RePayDialog.RePayDialogListener mRePayDialogListener, ServerConfigInfo serverConfigInfo) {
        Dialog mSaleDialog = new Dialog(context, R.style.pau_dialog_re_back);
        mSaleDialog.setContentView(R.layout.pay_dialog_sale_dialog);
        mSaleDialog.setCancelable(false);
        mSaleDialog.setCanceledOnTouchOutside(false);
        Window window = mSaleDialog.getWindow();
        // Returns before any timer starts or the flag is set, so a false result leaves nothing
        // running.
        if(null == window) {
            return false;
        }
        // The default countdown is 60,000 ms. For one specific channel, a stored value is used
        // instead, defaulting to 600,000 ms.
        long countdown = 1 * 60 * 1000;
        if (TextUtils.equals(TextHelper.decode(""),
                PaymentSdk.getInstance().getPaymentConfig().getChannel()
        )) {
            countdown = PrefsStore.getLong(
                    TextHelper.decode(""), 10 * 60 * 1000);
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView cancelBtn = mSaleDialog.findViewById(R.id.pay_view_sale_dialog_cancel_btn);
        TextView sureBtn = mSaleDialog.findViewById(R.id.pay_view_sale_dialog_sure_btn);
        TextView leftPriceTV = mSaleDialog.findViewById(R.id.pay_save_price_left_price);
        TextView rightPriceTV = mSaleDialog.findViewById(R.id.pay_save_price_right_price);
        TextView haoTV = mSaleDialog.findViewById(R.id.pay_sale_dialog_count_minute_tv);
        TextView miaoTV = mSaleDialog.findViewById(R.id.pay_sale_dialog_count_second_tv);
        TextView saleTV = mSaleDialog.findViewById(R.id.pay_sale_dialog_count_per_second_tv);
        ImageView ivReRayDialogClose = mSaleDialog.findViewById(R.id.pay_view_re_pay_dialog_top_close);
        PriceConfig priceConfig = serverConfigInfo.getPriceConfig();
        leftPriceTV.setText(String.valueOf(priceConfig.getConstPrice()));
        rightPriceTV.setText(String.valueOf(priceConfig.getJianLouPrices()));
        TickCountDownTimer countDownTimer2s = new TickCountDownTimer(countdown, 1000L) {
            @Override
            @SuppressLint(value={""})
            public void onTick(long millisUntilFinished) {
                // Example: 125,400 ms left gives 125 seconds, so minute 2 and second 5. Seconds
                // under 10 get a decoded prefix before display.
                long seconds = millisUntilFinished / 1000;  //此处时间单位为毫秒
                long minute = seconds / 60;
                long second = seconds % 60;
                LogHelper.debugDefaultTag(TextHelper.decode("") + minute + TextHelper.decode("") + second);
                String hour = String.valueOf(minute);
                String min = second < 10 ? (TextHelper.decode("") + second) : String.valueOf(second);
                haoTV.setText(hour);
                miaoTV.setText(min);
            }

            @Override
            public void onFinish() {
            }
        };
        // Key 1012 is the one the dismiss listener cancels, which ties this timer's life to the
        // dialog.
        TaskScheduler.getInstance().schedule(new CountDownTimer2(1012, countdown, 8) {
            public int count = 0;

            @Override
            @SuppressLint(value={""})
            public void onTick(long millisUntilFinished) {
                // count climbs from 1 to 100 and then wraps to 0, so the text runs 01, 02 … 99,
                // then 100 (the tens part count / 10 reaches 10), then 00.
                if(++this.count > 100) {
                    this.count = 0;
                }
                int frist = this.count / 10;
                int second = this.count % 10;
                String rate = String.valueOf(frist) + second;
                saleTV.setText(rate);
            }

            @Override
            public void onFinish() {
            }
        });
        countDownTimer2s.start();
        // Dismissing first fires the listener that cancels both timers; only then is the caller
        // told the offer was declined.
        cancelBtn.setOnClickListener(v -> {
            mSaleDialog.dismiss();
            mRePayDialogListener.onCancel();
        });
        sureBtn.setOnClickListener((View.OnClickListener) v -> {
            mSaleDialog.dismiss();
            mRePayDialogListener.onSure();
        });
        // The single cleanup point for both timers, reached from both buttons and the close icon
        // because each one calls dismiss.
        mSaleDialog.setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
            countDownTimer2s.cancel();
            TaskScheduler.getInstance().cancel(1012);
        });
        ivReRayDialogClose.setOnClickListener((View.OnClickListener) v -> {
            mSaleDialog.dismiss();
            mRePayDialogListener.onCancel();
        });
        mSaleDialog.show();
        // Set only after show, so a call that returned false for a missing window never sets the
        // flag.
        VipManager.setAutoRenew(true);
        return true;
    }

}
