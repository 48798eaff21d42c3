/*
 * Shows a tappable red-package banner whose visibility depends on a red-package config held by
 * PaymentSdk and on a launch time and rated/dismissed flags kept in PromptSettings. On creation it
 * inflates its layout and asks for a server config refresh if none is loaded yet. It then hides
 * itself or its countdown text from the current state. A tap re-checks validity and either shows a
 * toast and hides the view, opens the countdown dialog while the countdown is still running, or
 * opens the success dialog.
 */
package com.sdk.globals.payment.ui.ve;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.payment.R;

import app.logging.ActivityTracker;
import app.logging.LogHelper;
import app.logging.PromptSettings;
import app.logging.ServerConfigLoader;
import app.logging.ToastUtil;
import app.ui.dialog.RedPackageCountDownDialog;
import app.ui.dialog.RedPackageSuccessDialog;
import sdk.core.PaymentSdk;
import app.center.text.TextHelper;

public class RedPackageView extends RelativeLayout {
    /**
     * Passed to RedPackageSuccessDialog by recordShowTime.
     */
    public static final String cacheKey = TextHelper.getText("");

    public View rootView;
    public TextView countDownView;

    public RedPackageView(Context context) {
        super(context);
        initView(context);
    }

    public RedPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RedPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated with attachToRoot false and then added explicitly with addView below.
        rootView = LayoutInflater.from(context).inflate(R.layout.pay_view_red_package_view, this, false);
        countDownView = rootView.findViewById(R.id.pay_view_red_package_count_down_tv);
        addView(rootView);
        // The refresh is only requested here; updateCountDown runs right after on whatever config
        // is present at this moment.
        if (PaymentSdk.getInstance().getPaymentConfig().getRedPackageConfig() == null) {
            ServerConfigLoader.INSTANCE.refreshServerConfig(false, null);
        }
        updateCountDown();
        bindClickListener();
    }

    /**
     * Only ever hides things: the whole view when the offer is invalid, or just the countdown text
     * once the countdown interval, in seconds, has passed since launch. Nothing here makes them
     * visible again.
     */
    public final void updateCountDown() {
        RedPackageConfig redPackageConfig = PaymentSdk.getInstance().getPaymentConfig().getRedPackageConfig();
        long countDownInterval = RedPackageConfig.RedPackageHelper.getCountDownInterval(redPackageConfig);
        boolean redBagValid = isRedPackageValid(redPackageConfig);
        if (!redBagValid) {
            setVisibility(GONE);
            return;
        }
        long launchTime = PromptSettings.INSTANCE.getLaunchTime();
        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed time is converted from milliseconds to whole seconds, e.g. 90,500 ms since
        // launch gives 90, which exceeds an interval of 60, so the countdown is hidden.
        if (((Math.abs(currentTimeMillis - launchTime) / 1000)) > countDownInterval) {
            countDownView.setVisibility(View.GONE);
        }
    }

    public final void bindClickListener() {
        rootView.setOnClickListener(view -> {
            onRedPackageClick(true);
        });
    }


    /**
     * A valid offer leads to the success dialog unless the prompt has not been dismissed and the
     * countdown is still running, in which case the countdown dialog is shown instead.
     */
    public final void onRedPackageClick(boolean showToast) {
        RedPackageConfig redPackageConfig = PaymentSdk.getInstance().getPaymentConfig().getRedPackageConfig();
        if (redPackageConfig == null || !isRedPackageValid(redPackageConfig)) {
            if (showToast) {
                ToastUtil.showShortToast(TextHelper.getText(""));
            }
            setVisibility(GONE);
        } else if (!PromptSettings.INSTANCE.isDismissed()) {
            long launchTime = PromptSettings.INSTANCE.getLaunchTime();
            long currentTimeMillis = System.currentTimeMillis();
            // For example, 30 s after launch with a 60 s interval, the countdown dialog opens and
            // the return skips the success dialog.
            if (((Math.abs(currentTimeMillis - launchTime) / 1000)) < RedPackageConfig.RedPackageHelper.getCountDownInterval(redPackageConfig)) {
                clearRedPackage();
                return;
            }
            recordShowTime();
        } else {
            recordShowTime();
        }
    }

    public final void recordShowTime() {
        RedPackageSuccessDialog.showIfEligible(ActivityTracker.getInstance().getCurrentActivity(), cacheKey);
    }

    public final void clearRedPackage() {
        RedPackageCountDownDialog.showIfEligible(ActivityTracker.getInstance().getCurrentActivity());
    }

    /**
     * Valid only when the config reports open, the user has not rated, and no more than validTime
     * seconds have passed since launch; e.g. validTime 3600 accepts 3,600,000 ms elapsed and
     * rejects 3,600,001.
     */
    public final boolean isRedPackageValid(RedPackageConfig redPackageConfig) {
        //没开启直接返回失败
        if (!RedPackageConfig.RedPackageHelper.open(redPackageConfig)) {
            return false;
        }
        //被评价了直接返回失败
        if (PromptSettings.INSTANCE.isRated()) {
            return false;
        }
        long validTime = RedPackageConfig.RedPackageHelper.getValidTime(redPackageConfig);
        long currentTimeMillis = System.currentTimeMillis();
        long launchTime = PromptSettings.INSTANCE.getLaunchTime();
        long l = currentTimeMillis - launchTime;
        LogHelper.error(TextHelper.getText("") + currentTimeMillis + TextHelper.getText("") + launchTime + TextHelper.getText("") + validTime + TextHelper.getText("") + l / 1000);
        // validTime is in seconds, so it is scaled to milliseconds to match the raw difference.
        return (l) <= validTime * 1000;
    }
}
