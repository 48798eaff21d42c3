/*
 * Runs a one-time paid-membership guide screen: a looping video, optional background music, two
 * selectable price cards, a feature grid and a countdown, ending in a purchase. canShowGuide
 * decides whether to open it, and launch starts it. initBeforeView binds views and starts media,
 * initData reads the source tag and asks the presenter for prices, and onServerConfigLoaded then
 * fills the prices, timers, feature list and pay channel. Clicks and the back key lead to pay() or
 * handleBack(); pay() computes the amount, calls the payment SDK and routes the result to
 * showPayError or onPaySuccess. The fields serverConfig, priceType, payChannel, paying and
 * backDialog are shared by these steps, and the lifecycle methods pause, resume and stop the
 * video, music and timers.
 */
package com.sdk.globals.payment.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.adapter.VipGuideFunctionAdapter;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.globals.payment.bean.TriggerPayParams;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.bean.VipCommonConfig;
import com.sdk.globals.payment.bean.VipGuideConfig;
import com.sdk.globals.payment.bean.VipUserFunctionConfig;
import com.sdk.globals.payment.ui.ve.PayPriceGuideView;
import com.sdk.globals.payment.ui.ve.PayPriceGuideView2;
import com.sdk.globals.payment.ui.ve.PayVideoView;
import com.sdk.payment.R;

import java.util.List;
import java.util.Objects;

import app.mvp.base.BaseActivity2;
import app.core.ActivityHub;
import app.core.TickCountDownTimer;
import payment.api.PaymentSdkKt;
import sdk.callback.PairCallback;
import paysdk.core.pay.vip.dialog.GuidePriceDialog;
import paysdk.core.pay.vip.dialog.RePayDialog;
import payment.flow.PaymentManager;
import sdk.pay.core.common.manager.PaymentSdk;
import app.order.PricePresenter;
import sdk.listener.ServerConfigListener;
import app.ui.dialog.CommonTipsDialog;
import app.ui.dialog.RegisterSuccessDialog2;
import app.logging.AudioPlayer;
import app.logging.CountDownTimer2;
import app.logging.HistoryOrderStore;
import app.logging.LogHelper;
import app.logging.PrefsStore;
import app.logging.PriceRounder;
import app.logging.PromptSettings;
import app.logging.TaskScheduler;
import app.logging.ToastUtil;
import app.logging.UserManager;
import app.logging.VipManager;
import sdk.pay.text.PayText;
import paysdk.core.pay.vip.callback.CodeCallback;

/**
 * 功能：一次性付费引导页
 */
public class PayGuideActivity extends BaseActivity2<PricePresenter> implements ServerConfigListener, View.OnClickListener {
    public PayPriceGuideView constPriceGuideView;
    public PayPriceGuideView2 yearPriceGuideView;
    public TextView feeDescText, minuteText, secondText, perSecondText;
    public PayVideoView videoView;
    /**
     * 有背景音乐则为具体音乐资源ID
     */
    public int pageId = -1;
    public ImageView musicImage;
    public View backView, privacyView, contentDescView;
    public RecyclerView functionRecyclerView;
    public String fromTag = "";
    public TickCountDownTimer countDownTimer;
    /**
     * Remaining countdown time in milliseconds, read from PrefsStore in startCountdown with a
     * default of 600000 (ten minutes) when nothing is stored.
     */
    public long countdownMillis;
    public ServerConfigInfo serverConfig;
    /**
     * Retention dialog shown by handleBack; while it is non-null the countdown tick stops writing
     * the remaining time to PrefsStore, and onPaySuccess dismisses it and clears it.
     */
    public GuidePriceDialog backDialog;
    /**
     * 背景音乐开启状态
     */
    public boolean musicOn = true;
    /**
     * 价格选取类型，默认为1
     * 1：常规价格  2：一年价格
     */
    public int priceType = 1;
    /**
     * 支付方式，默认为1
     * 1：微信支付  2：支付宝支付
     */
    public int payChannel = 1;
    /**
     * 结束Activity的标识
     */
    public boolean finishRequested = false;
    /**
     * paying blocks a second order until a result callback clears it; configLoaded becomes true
     * once the config callback arrives and is checked in handleBack; singlePriceMode copies
     * VipManager.isVipFlag() and hides the yearly card.
     */
    public boolean paying = false, configLoaded, singlePriceMode;

    @Override
    public int getLayoutId() {
        return R.layout.pay_layout_guide_pay;
    }

    @Override
    public PricePresenter createPresenter() {
        return new PricePresenter(this);
    }

    @Override
    public void onServerConfigLoaded(ServerConfigInfo serverConfigInfo) {
        serverConfig = serverConfigInfo;
        configLoaded = true;
        if (serverConfig == null) {
            finish();
            return;
        }
        //显示价格
        initPrices();
        //开始倒计时
        startCountdown();
        //添加功能列表
        setupFunctionList();
        VipCommonConfig commonConfig = serverConfig.getCommonConfig();
        if (commonConfig != null) {
            // WeChat (1) wins when both channels are enabled; if neither flag is 1, payChannel
            // keeps its default of 1.
            if (commonConfig.getUserWxPay() == 1) {
                payChannel = 1;
            } else if (commonConfig.getUseAliPay() == 1) {
                payChannel = 2;
            }
        }
    }

    public final void initPrices() {
        // Fills both price cards from serverConfig, so it must only run after serverConfig has
        // been assigned, then initialises PaymentManager.
        setupPriceGuides();
        PaymentManager.initialize();
    }

    /**
     * Starts two timers: a one-second tick that shows minutes and seconds of the stored countdown,
     * and a faster scheduled task that cycles a two-digit fraction display.
     */
    public final void startCountdown() {
        //获取本地存储的倒计时时间
        countdownMillis = PrefsStore.getLong(PayText.getText(""), 600000L);
        LogHelper.debugDefaultTag(PayText.getText("") + countdownMillis);
        //退出弹框的价格倒计时
        countDownTimer = new TickCountDownTimer(countdownMillis, 1000) {
            @Override
            @SuppressLint("")
            public void onTick(long millisUntilFinished) {
                // Example: 125000 ms left gives totalSeconds 125, minutes 2 and seconds 5.
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds % 60;
                LogHelper.debugDefaultTag(PayText.getText("") + minutes + PayText.getText("") + seconds);
                String minuteStr = String.valueOf(minutes);
                // Single-digit seconds get a PayText prefix so the field keeps a fixed width; 10
                // to 59 are shown as they are.
                String secondsStr = seconds < 10 ? PayText.getText("") + seconds : String.valueOf(seconds);
                minuteText.setText(minuteStr);
                secondText.setText(secondsStr);
                if (backDialog == null) {
                    // The remaining time is written on every tick only while no retention dialog
                    // exists.
                    PrefsStore.putLong3(PayText.getText(""), millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
        //秒数的倒计时
        CountDownTimer2 countDownTimer1 = new CountDownTimer2(1011, countdownMillis, 8) {
            public int perSecondTime = 0;

            @Override
            @SuppressLint("")
            public void onTick(long millisUntilFinished) {
                // Counter runs from 1 up and resets to 0 once it exceeds 100. Example: 47 gives
                // "4"+"7" = "47", 7 gives "07", and 100 gives "10"+"0" = "100" for one tick before
                // the reset.
                perSecondTime++;
                if (perSecondTime > 100) {
                    perSecondTime = 0;
                }
                int firstCount = perSecondTime / 10;
                int secondCount = perSecondTime % 10;
                String perSecondStr = firstCount + "" + secondCount;
                perSecondText.setText(perSecondStr);
            }

            @Override
            public void onFinish() {
            }
        };
        TaskScheduler.getInstance().schedule(countDownTimer1);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.pay_activity_back_iv) {
            //返回键，点击后的处理
            handleBack();
        } else if (viewId == R.id.pay_layout_open_privacy_tv_top) {
            //隐私政策声明
            CodeCallback eventListener = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
            if (eventListener != null) {
                eventListener.onEvent(3);
            }
        } else if (viewId == R.id.pay_guide_music_iv) {
            toggleMusic();
        } else if (viewId == R.id.pay_view_vip_open_content_desc_tv) {
            //支付入口
            pay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        videoView.pause();
        videoView.stopPlayback();
        if (pageId != -1) {
            AudioPlayer.getInstance().stop();
        }
        TaskScheduler.getInstance().cancel(1011);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        if (pageId != -1) {
            AudioPlayer.getInstance().pause();
            if (isFinishing()) {
                AudioPlayer.getInstance().applyVolume();
            }
        }
        if (isFinishing()) {
            Context context = PaymentSdk.getInstance().getContext();
            Intent intent2 = new Intent(PayText.getText(""));
            intent2.setPackage(context.getPackageName());
            context.sendBroadcast(intent2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!videoView.isPlaying()) {
            videoView.start();
        }
        //恢复音乐播放
        if (musicOn && pageId != -1) {
            AudioPlayer.getInstance().play();
        }
    }

    @Override
    public void initView() {
        super.initView();
        backView.setOnClickListener(this);
        privacyView.setOnClickListener(this);
        musicImage.setOnClickListener(this);
        contentDescView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            //获取启动的来源标识
            fromTag = intent.getStringExtra(PayText.getText(""));
        }
        if (TextUtils.isEmpty(fromTag)) {
            fromTag = PayText.getText("");
        }
        LogHelper.debugDefaultTag(PayText.getText("") + fromTag);
        PaymentSdk.getInstance().getCallback().record(PayText.getText(""), fromTag);
        //请求服务器配置
        String serverConfig = PaymentSdk.getInstance().getPaymentConfig().getServerConfig();
        // Prices are requested only when the SDK holds a server config string; without one,
        // serverConfig stays null and handleBack closes the page directly.
        if (!TextUtils.isEmpty(serverConfig)) {
            Objects.requireNonNull(getPresenter()).loadPriceConfig();
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        backView = findViewById(R.id.pay_activity_back_iv);
        constPriceGuideView = findViewById(R.id.pay_activity_guide_price_view_const);
        yearPriceGuideView = findViewById(R.id.pay_activity_guide_price_view_year);
        privacyView = findViewById(R.id.pay_layout_open_privacy_tv_top);
        musicImage = findViewById(R.id.pay_guide_music_iv);
        feeDescText = findViewById(R.id.pay_view_vip_open_fee_desc_tv);
        minuteText = findViewById(R.id.pay_re_pay_dialog_count_minute_tv);
        secondText = findViewById(R.id.pay_re_pay_dialog_count_second_tv);
        perSecondText = findViewById(R.id.pay_re_pay_dialog_count_per_second_tv);
        videoView = findViewById(R.id.pay_act_guide_videview);
        contentDescView = findViewById(R.id.pay_view_vip_open_content_desc_tv);
        functionRecyclerView = findViewById(R.id.pay_guide_fun_rlv);
        setupVideo();
        //存储当前的系统时间
        PrefsStore.putLong3(PayText.getText(""), System.currentTimeMillis());
        singlePriceMode = VipManager.isVipFlag();
        if (singlePriceMode) {
            yearPriceGuideView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示支付价格信息
     */
    public final void setupPriceGuides() {
        //常规和年价格，默认选中常规价格
        constPriceGuideView.setup(serverConfig.getPriceConfig(), 1, true, priceType -> {
            this.priceType = 1;
            constPriceGuideView.setSelectedState(true);
            yearPriceGuideView.setSelectedState(false);
            feeDescText.setText(PayText.getText(""));
        });
        yearPriceGuideView.setup(serverConfig.getPriceConfig(), 2, false, priceType -> {
            this.priceType = 2;
            yearPriceGuideView.setSelectedState(true);
            constPriceGuideView.setSelectedState(false);
            feeDescText.setText(PayText.getText(""));
        });
        feeDescText.setText(PayText.getText(""));
    }

    public final void setupFunctionList() {
        // Shows the config's guide feature entries in a vertical grid with two columns.
        List<VipUserFunctionConfig.VipFunctionDetailBean> baseList = serverConfig.getUserFunctionConfig().getGuide();
        VipGuideFunctionAdapter adapter = new VipGuideFunctionAdapter(baseList);
        functionRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        functionRecyclerView.setAdapter(adapter);
    }

    /**
     * Checks run in order, and every failure simply finishes the page. The retention dialog
     * appears only for a non-VIP user who has not already declined, once a non-null config has
     * been loaded and the SDK's back-arrow flag is on.
     */
    public final void handleBack() {
        //已确认结束或已是会员，直接返回
        if (finishRequested || VipManager.isVip()) {
            finish();
            return;
        }
        //无服务器配置，直接返回
        if (serverConfig == null) {
            finish();
            return;
        }
        //服务器配置尚未加载，直接返回
        if (!configLoaded) {
            finish();
            return;
        }
        //无需弹出付费弹框
        if (!PaymentSdk.getInstance().getPaymentConfig().isShowArrowBackImg()) {
            finish();
            return;
        }
        //弹出挽留付费弹框
        backDialog = GuidePriceDialog.createAndShow(this, serverConfig, new RePayDialog.RePayDialogListener() {
            @Override
            public void onCancel() {
                // Declining sets finishRequested, so any later back press closes the page at once
                // instead of showing the dialog again.
                finishRequested = true;
                finish();
            }

            @Override
            public void onSure() {
                pay();
            }
        });
        // If createAndShow returns null, no dialog is open, so the page finishes rather than
        // leaving back without effect.
        if (backDialog == null) {
            //弹框创建失败，直接结束
            finish();
            return;
        }
    }

    /**
     * Requires login, blocks duplicate orders and blocks VIP mode 1. The price is the chosen
     * type's price minus the price of the user's current membership, optionally reduced by a
     * coupon and then rounded. Example: priceType 2 with user mode 3, a month price of 30 and a
     * year price of 98 gives 98 - 30 = 68.
     */
    public final void pay() {
        if (!PaymentSdkKt.isLoggedIn()) {
            //需要登录
            PaymentSdkKt.login();
            return;
        }
        //已在支付中，禁止重复操作
        if (paying) {
            ToastUtil.showLongToast(PayText.getText(""));
            return;
        }
        //判断用户类型
        int userVipMode = VipManager.getVipMode();
        //该会员类型无法再升级
        if (userVipMode == 1) {
            ToastUtil.showLongToast(PayText.getText(""));
            return;
        }
        PriceConfig priceConfig = PaymentSdk.getInstance().getPaymentConfig().getPriceConfig();
        //计算升级的差值
        int upgradeVipMode = priceType; //要升级的会员类型
        float currentVipPrice = 0;
        //当前会员类型对应的价格
        if (userVipMode == 2) {
            currentVipPrice = priceConfig.getOneYearPrice();
        } else if (userVipMode == 3) {
            currentVipPrice = priceConfig.getOneMonthPrice();
        }
        float upgradePrice = 0f;
        String upgradeTag = null;
        switch (upgradeVipMode) {
            // Type 1 chooses its base price by the user's flags and subtracts without a floor, so
            // a negative result is caught by the upgradePrice <= 0 check below. Only the first two
            // branches set upgradeTag.
            case 1:
                if (VipManager.isVipFlag()) {
                    upgradePrice = priceConfig.getLimitOffersPrices() - currentVipPrice;
                    upgradeTag = PayText.getText("");
                } else if (VipManager.isAutoRenew()) {
                    upgradePrice = priceConfig.getJianLouPrices()
                            - currentVipPrice;
                    upgradeTag = PayText.getText("");
                } else {
                    upgradePrice = priceConfig.getConstPrice() - currentVipPrice;
                }
                break;
            case 2:
                if (priceConfig.getOneYearPrice() > currentVipPrice) {
                    upgradePrice = priceConfig.getOneYearPrice() - currentVipPrice;
                }
                break;
            case 3:
                if (priceConfig.getOneMonthPrice() > currentVipPrice) {
                    upgradePrice = priceConfig.getOneMonthPrice() - currentVipPrice;
                }
                break;
        }
        // No positive amount means there is nothing to buy. A message is shown only for modes 2
        // and 3; other modes return silently.
        if (upgradePrice <= 0) {
            //无法升级
            if (userVipMode == 2) {
                ToastUtil.showLongToast(PayText.getText(""));
            } else if (userVipMode == 3) {
                ToastUtil.showLongToast(PayText.getText(""));
            }
            return;
        }
        //判断是否有可用红包
        boolean willUseRePay = false;
        //默认优惠价格为0，不进行优惠
        float redPackagePrice = 0f;
        RedPackageConfig redPackageConfig = PaymentSdk.getInstance().getPaymentConfig().getRedPackageConfig();
        boolean canUseRePage = RedPackageConfig.RedPackageHelper.open(redPackageConfig);
        if (canUseRePage) {
            boolean isDismissed = PromptSettings.instance.isDismissed();
            boolean isRated = PromptSettings.instance.isRated();
            // The coupon applies only when the red-package config is open, the prompt was
            // dismissed but not yet rated, and the config is not in show mode. Example: 68 - 10 =
            // 58; 5 - 10 = -5 is raised to 0.1, while exactly 0 stays 0.
            if (isDismissed && !isRated) {
                if (!RedPackageConfig.RedPackageHelper.isInShowMode(redPackageConfig)) {
                    redPackagePrice = RedPackageConfig.RedPackageHelper.getCouponPrice(redPackageConfig);
                    //升级费用减去优惠费用
                    upgradePrice -= redPackagePrice;
                    if (upgradePrice < 0) {
                        upgradePrice = 0.1f;
                    }
                    willUseRePay = true;
                }
            }
        }
        //价格处理
        upgradePrice = PriceRounder.round(upgradePrice);
        // Set before the SDK call; both showPayError and onPaySuccess reset it.
        paying = true;
        ActivityHub.getInstance().track(this, false, PayText.getText(""));
        //创建订单
        if (TextUtils.isEmpty(fromTag)) fromTag = PayText.getText("");
        LogHelper.debugDefaultTag(PayText.getText("") + fromTag + PayText.getText("") + payChannel + PayText.getText("") + priceType + PayText.getText("") + upgradePrice + PayText.getText("") + willUseRePay);
        //来源补充引导价格标识（若是）
        String payFromTag = !TextUtils.isEmpty(upgradeTag) ? fromTag + upgradeTag : fromTag;
        // Effectively final copies are needed because the anonymous callback captures these
        // values.
        float finalRedPackagePrice = redPackagePrice;
        boolean finalWillUseRePay = willUseRePay;
        float finalUpgradePrice = upgradePrice;
        // Parameters are the pay channel, the membership type and the final amount as strings, the
        // coupon flag, a PayText value and the tagged source. The callback sends failure and
        // success to the two handlers below.
        PaymentSdkKt.pay(this, new TriggerPayParams(payChannel, String.valueOf(upgradeVipMode), String.valueOf(upgradePrice), willUseRePay, PayText.getText(""), payFromTag), new PairCallback() {
            @Override
            public void onFail(int i, String s) {
                showPayError(s);
            }

            @Override
            public void onSuccess(String s, String s1) {
                onPaySuccess(finalWillUseRePay, s1, finalUpgradePrice, finalRedPackagePrice);
            }
        });
    }

    public final void showPayError(String error) {
        // Closes the activities tracked by ActivityHub, clears paying so the user can retry, and
        // records the error text through the SDK callback.
        ActivityHub.getInstance().finishAll();
        paying = false;
        PaymentSdk.getInstance().getCallback().record(PayText.getText(""), "" + error);
        // Increments the retry counter shared with PayActivity2. A dialog with the error is shown
        // while the previous value is non-negative; otherwise a toast is shown. Both dialog
        // buttons do nothing beyond the dialog's own handling.
        if (PayActivity2.retryCount++ >= 0) {
            CommonTipsDialog.createWithButtons(this,
                    PayText.getText(""),
                    PayText.getText("") + error,
                    "",
                    PayText.getText(""), new CommonTipsDialog.ActionListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
        } else {
            ToastUtil.showLongToast(PayText.getText("") + error);
        }
    }

    /**
     * @param calcPrice 需要支付的价格（有优惠扣减后）
     * @param price     红包优惠金额
     */
    public final void onPaySuccess(boolean isUseRePay, String orderId, float calcPrice, float price) {
        // Closes the retention dialog and tracked activities first, so the success dialog below is
        // not covered by them.
        if (backDialog != null) {
            backDialog.dismiss();
            backDialog = null;
        }
        ActivityHub.getInstance().finishAll();
        // Marking the prompt as rated makes the isDismissed && !isRated check in pay() fail
        // afterwards, so the coupon is used only once.
        if (isUseRePay) {
            PromptSettings.instance.setRated();
        }
        paying = false;
        ToastUtil.showLongToast(PayText.getText(""));
        UserManager.updateVipType(priceType);
        //通知支付结果
        Intent intent2 = new Intent(PayText.getText(""));
        intent2.setPackage(getPackageName());
        intent2.putExtra(PayText.getText(""), PayText.getText(""));
        intent2.putExtra(PayText.getText(""), String.valueOf(calcPrice));
        sendBroadcast(intent2);
        //读取订单标识
        String tag = PrefsStore.getString(PayText.getText("") + orderId, orderId);
        PrefsStore.putString3(PayText.getText("") + orderId, "");
        long nowTime = System.currentTimeMillis();
        //保存此次支付信息
        HistoryOrderListBean.HistoryOrderDetailBean orderBean = new HistoryOrderListBean.HistoryOrderDetailBean(priceType, nowTime, payChannel, price, tag, calcPrice);
        HistoryOrderStore.add(orderBean);
        //支付成功，显示该界面（成功弹框）
        UserInfo userInfo = PaymentSdk.getInstance().getUserInfo();
        String pwd = userInfo.getVipInfo().getVipPwd();
        // Shows the user id and VIP password; the page finishes when this dialog is dismissed,
        // whichever way it closes.
        RegisterSuccessDialog2 dialog = RegisterSuccessDialog2.showAlert(this, userInfo.getUserId(), pwd);
        //弹框关闭后结束页面
        dialog.setOnDismissListener(dialog1 -> finish());
    }

    /**
     * Opens the guide and returns true only when every check passes: user info exists, the user is
     * not already paid, both media resource ids are non-zero, a guide config exists with its
     * switch on, enough time has passed since the stored timestamp, and triggerType reaches the
     * configured count.
     */
    public static boolean canShowGuide(int triggerType, String fromTag) {
        //无用户信息，直接返回
        UserInfo userInfo = PaymentSdkKt.getUserInfo();
        if (userInfo == null) return false;
        //已经是会员，直接不显示
        if (PaymentSdkKt.isPayReady()) return false;
        PaymentConfig paymentConfig = PaymentSdk.getInstance().getPaymentConfig();
        if (paymentConfig.getGuidePageMusicResourceId() == 0 || paymentConfig.getGuidePageVideoResourceId() == 0) {
            LogHelper.debugDefaultTag(PayText.getText(""));
            return false;
        }
        //获取引导配置
        VipGuideConfig vipGuideConfig = PaymentSdk.getInstance().getPaymentConfig().getGuideConfig();
        if (vipGuideConfig == null) {
            LogHelper.debugDefaultTag(PayText.getText(""));
            return false;
        }
        //引导功能开关关闭则不展示
        if (!(vipGuideConfig.getFunctionOpen())) {
            LogHelper.debugDefaultTag(PayText.getText(""));
            return false;
        }
        int pageShowCount = vipGuideConfig.getShowInterval();
        //距离上一次支付引导的过去多少秒
        long lastShowGuideMS = PrefsStore.getLong(PayText.getText(""), 0L);
        // Math.abs means a stored time in the future still counts as elapsed distance. Example:
        // showInterval 3600 needs at least 3,600,000 ms.
        long inv = Math.abs(lastShowGuideMS - System.currentTimeMillis());
        if (inv >= pageShowCount * 1000L) {
            // Example: triggerType 2 against a page show count of 3 declines with a log entry; 3
            // or more launches the page.
            if (triggerType < vipGuideConfig.getPageShowCount()) {
                //展示次数不足，不展示
                LogHelper.debugDefaultTag(PayText.getText("") + triggerType + PayText.getText("") + vipGuideConfig.getPageShowCount());
                return false;
            }
            LogHelper.debugDefaultTag(PayText.getText(""));
            launch(PaymentSdk.getInstance().getContext(), fromTag);
            return true;
        }
        LogHelper.debugDefaultTag(PayText.getText("") + pageShowCount + PayText.getText("") + (inv / 1000));
        return false;
    }

    public static void launch(Context context, String fromTag) {
        Intent intent = new Intent(context, PayGuideActivity.class);
        intent.putExtra(PayText.getText(""), fromTag);
        // NEW_TASK is needed because the SDK context may not be an Activity, and Android refuses
        // to start an activity from a non-Activity context without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        PayActivity2.incrementLaunchCount();
    }

    public final void setupVideo() {
        // The video id feeds the URI below and the music id becomes pageId, which the lifecycle
        // methods and toggleMusic test against -1.
        int videoId = PaymentSdk.getInstance().getPaymentConfig().getGuidePageVideoResourceId();
        pageId = PaymentSdk.getInstance().getPaymentConfig().getGuidePageMusicResourceId();
        //设置播放地址
        Uri uri = Uri.parse(PayText.getText("") + getPackageName() + PayText.getText("") + videoId);
        videoView.setVideoURI(uri);
        // On the first completion, looping is switched on and playback restarts, so the video
        // keeps repeating.
        videoView.setOnCompletionListener(mediaPlayer -> {
            //循环播放
            mediaPlayer.setLooping(true);
            //开始播放
            mediaPlayer.start();
        });
        //有背景音乐则播放，无则隐藏设置，无法播放
        if (pageId != -1) {
            AudioPlayer.getInstance().setVolume(35);
            AudioPlayer.getInstance().playResource(pageId, true, new AudioPlayer.PlayListener() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onPrepared(int duration) {

                }
            });
        } else {
            musicImage.setVisibility(View.GONE);
        }
    }

    /**
     * 切换背景音乐播放状态
     */
    public final void toggleMusic() {
        // Does nothing when there is no music. Otherwise it pauses or resumes the player, flips
        // musicOn (which onResume also reads) and swaps the icon to match.
        if (pageId != -1) {
            if (musicOn) {
                AudioPlayer.getInstance().pause();
            } else {
                AudioPlayer.getInstance().play();
            }
            musicOn = !musicOn;
            musicImage.setImageResource(musicOn ? R.drawable.pay_guide_music_open : R.drawable.pay_guide_music_open_state);
        }
    }
}
