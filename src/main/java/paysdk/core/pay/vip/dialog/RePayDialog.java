/*
 * Decides which retention offer to show when a payment is abandoned and reports the choice through
 * a RePayDialogListener. When the common config asks for sale dialog type 2 and no sale dialog is
 * on screen, it hands off to SaleDialog. Otherwise it builds a full-screen, non-cancelable dialog
 * with a minute/second countdown whose remaining time is stored in PrefsStore, so a later call
 * resumes where the last one stopped. A scheduled PeriodicTask drives a fast two-digit counter
 * next to the countdown. Every button dismisses the dialog, and the dismiss listener stops both
 * the timer and the task.
 */
package paysdk.core.pay.vip.dialog;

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

import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.globals.payment.bean.VipCommonConfig;
import com.sdk.payment.R;

import app.core.TickCountDownTimer;
import app.ui.dialog.SaleDialog;
import app.logging.LogHelper;
import paysdk.core.pay.vip.util.PeriodicTask;
import app.logging.PrefsStore;
import app.logging.TaskScheduler;
import app.center.text.TextHelper;

/**
 * 支付挽回弹窗,带倒计时
 */
public class RePayDialog {

    /**
     * Returns true when the sale dialog was handed off or the countdown dialog was shown. Returns
     * false when the stored time is 1000 ms or less, or when the dialog has no window. A null
     * configInfo selects the countdown dialog with the layout's default texts.
     */
    public static boolean showRePayDialog(final Context context, final RePayDialogListener callback, final ServerConfigInfo configInfo) {
        boolean isShowBackDialog = true;
        // 判断是否优先展示新弹窗
        final VipCommonConfig commonConfig = configInfo == null ? null : configInfo.getCommonConfig();
        final boolean isNewDialog = commonConfig != null && commonConfig.getUseSaleDialogType() == 2;
        // If type 2 is set but a sale dialog is already showing, control falls through to the
        // countdown dialog instead of opening a second sale dialog.
        if (isNewDialog && !SaleDialog.isSaleDialogShowing()) {
            SaleDialog.showSaleDialog(context, callback, configInfo);
            isShowBackDialog = true;
        } else {
            // When nothing is stored this defaults to 10 * 60 * 1000 = 600000 ms, ten minutes.
            // Each tick overwrites the stored value, so the countdown continues across calls
            // instead of restarting.
            final long countTime = PrefsStore.getLong(TextHelper.decode(""), 10 * 60 * 1000L);
            LogHelper.debugDefaultTag(TextHelper.decode("") + countTime);
            // At 1000 ms or less the offer counts as run out, so no dialog is built and false is
            // returned.
            if (countTime <= 1000) {
                isShowBackDialog = false;
            } else {

                final Dialog dialog = new Dialog(context, R.style.pau_dialog_re_back);
                dialog.setContentView(R.layout.pay_dialog_re_pay_back_dialog);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                final Window window = dialog.getWindow();
                // Without a window nothing is shown and false is returned.
                if (window == null) {
                    isShowBackDialog = false;
                } else {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                    final TextView cancelBtn = dialog.findViewById(R.id.pay_view_re_pay_dialog_cancel_btn);
                    final TextView sureBtn = dialog.findViewById(R.id.pay_view_re_pay_dialog_sure_btn);
                    final TextView top_tv1 = dialog.findViewById(R.id.pay_view_re_pay_dialog_top_tv1);
                    final TextView top_tv2 = dialog.findViewById(R.id.pay_view_re_pay_dialog_top_tv2);
                    final TextView count_min = dialog.findViewById(R.id.pay_re_pay_dialog_count_minute_tv);
                    final TextView count_sec = dialog.findViewById(R.id.pay_re_pay_dialog_count_second_tv);
                    final TextView count_ms = dialog.findViewById(R.id.pay_re_pay_dialog_count_per_second_tv);
                    final ImageView close = dialog.findViewById(R.id.pay_view_re_pay_dialog_top_close);

                    if (configInfo != null && configInfo.getCommonConfig() != null) {
                        final String desc = configInfo.getCommonConfig().getReBackDialogDesc();
                        final String title = configInfo.getCommonConfig().getReBackDialogTitle();
                        // An empty or missing title or description keeps the layout's own text.
                        if (!TextUtils.isEmpty(title)) {
                            top_tv1.setText(title);
                        }
                        if (!TextUtils.isEmpty(desc)) {
                            top_tv2.setText(desc);
                        }
                    }

                    // 每秒刷新分、秒倒计时,并保存剩余时间
                    final TickCountDownTimer timer = new TickCountDownTimer(countTime, 1000) {
                        @SuppressLint("")
                        @Override
                        public void onTick(long millisUntinished) {
                            // Example: 125400 ms gives second 125, minute 2 and secondRest 5.
                            // Because secondRest is under 10, it gets a decoded prefix before
                            // display.
                            final long second = millisUntinished / 1000;
                            final long minute = second / 60;
                            final long secondRest = second % 60;
                            LogHelper.debugDefaultTag(TextHelper.decode("") + minute + TextHelper.decode("") + secondRest);

                            final String countMinute = String.valueOf(minute);
                            String countSecond = String.valueOf(secondRest);
                            if (secondRest < 10) {
                                countSecond = TextHelper.decode("") + secondRest;
                            }
                            count_min.setText(countMinute);
                            count_sec.setText(countSecond);
                            // Saving the remaining milliseconds on every tick is what lets the
                            // next call resume. onFinish saves nothing, so the stored value is the
                            // one from the final tick.
                            PrefsStore.putLong(TextHelper.decode(""), millisUntinished);
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    final TaskScheduler sc = TaskScheduler.getInstance();
                    // 任务 id 1009, 间隔 8 ms
                    final PeriodicTask tasker = new PeriodicTask(1009, countTime, 8) {
                        public int count = 0;

                        @SuppressLint("")
                        @Override
                        public void onTick(long millisUntinished) {
                            count++;
                            // count cycles 1 to 100, and the tick after 100 resets it to 0. For
                            // example, count 7 shows "07", count 47 shows "47", and count 100
                            // gives paddingCount 10 and shows "100".
                            if (count > 100) {
                                count = 0;
                            }
                            final int paddingCount = count / 10;
                            final int subCount = count % 10;
                            final String result = String.valueOf(paddingCount) + subCount;
                            count_ms.setText(result);
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    // Both the fast counter and the countdown start before the buttons are wired
                    // and the dialog is shown.
                    sc.schedule(tasker);
                    timer.start();
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel and close behave the same: dismiss, then onCancel. Dismissing
                            // fires the listener below, which stops both timers.
                            dialog.dismiss();
                            callback.onCancel();
                        }
                    });

                    sureBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            callback.onSure();
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            callback.onCancel();
                        }
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Stops the countdown so it no longer writes remaining time to
                            // PrefsStore once the dialog is gone, and removes task 1009 from the
                            // shared scheduler.
                            timer.cancel();
                            TaskScheduler.getInstance().cancel(1009);
                        }
                    });
                    dialog.show();
                    isShowBackDialog = true;
                }
            }
        }

        return isShowBackDialog;
    }

    public interface RePayDialogListener {
        void onCancel();

        void onSure();
    }
}
