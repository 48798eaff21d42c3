/*
 * Runs a VIP purchase page: after the presenter delivers server config to onServerConfigLoaded,
 * initPage fills the three price cards, the pay-way switch, the rotating recent-open text, the
 * comment and function lists and the privacy text, and hides pay layouts the common config turns
 * off. initBeforeView binds the view fields that initView and initPage dereference, so it has to
 * run before them. Any of the three open buttons leads to startPay, which works out the amount
 * from the selected plan, the current VIP mode and an optional red-package coupon, sets the paying
 * flag and calls PaymentSdkKt.pay. The pay callback routes to onPaySuccess or onPayFailed, and
 * both clear that flag. Back handling may offer a re-pay dialog, and exit paths report numeric
 * result codes to the SDK event listener.
 */
package com.sdk.globals.payment.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.adapter.VipFunctionAdapter;
import com.sdk.globals.payment.adapter.VipUserCommentAdapter;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.RecentUserOpenVipConfig;
import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.globals.payment.bean.TriggerPayParams;
import com.sdk.globals.payment.bean.UserCommentConfig;
import com.sdk.globals.payment.bean.VipCommonConfig;
import com.sdk.globals.payment.bean.VipUserFunctionConfig;
import com.sdk.globals.payment.ui.ve.PayOpenBtn;
import com.sdk.globals.payment.ui.ve.PayPriceView;
import com.sdk.payment.R;

import java.util.ArrayList;

import app.core.ActivityHub;
import com.sdk.globals.payment.ui.BasePayActivity;
import payment.api.PaymentSdkKt;
import paysdk.core.pay.vip.callback.CodeCallback;
import paysdk.core.pay.vip.dialog.RePayDialog;
import payment.flow.PaymentManager;
import sdk.callback.PairCallback;
import app.order.PricePresenter;
import sdk.listener.ServerConfigListener;
import lib.pay.core.common.sdk.PaymentSdk;
import app.ui.dialog.CommonTipsDialog;
import app.logging.ActivityWatcher;
import app.logging.HistoryOrderStore;
import app.logging.LogHelper;
import app.logging.PrefsStore;
import app.logging.PriceRounder;
import app.logging.PromptSettings;
import app.logging.TaskScheduler;
import app.logging.ToastUtil;
import app.logging.UserManager;
import app.logging.VipManager;
import app.center.text.TextHelper;
import lib.store.core.common.Preferences;

/**
 * Implements ServerConfigListener so the presenter can hand back the loaded config, and
 * View.OnClickListener so a single onClick dispatches every button by view id.
 */
public class PayActivity2 extends BasePayActivity<PricePresenter> implements ServerConfigListener, View.OnClickListener {

    /**
     * Static, so the count is shared by all instances of this page and survives between launches
     * in the same process; onPayFailed increments it on each failure and nothing here resets it.
     */
    public static int retryCount = 0;
    public RecyclerView functionList;
    public View backView;
    public PayOpenBtn topOpenBtn;
    public PayOpenBtn bottomOpenBtn;
    public RecyclerView commentList;
    public TextView privacyDescView;
    public PayPriceView limitPriceView;
    public PayPriceView yearPriceView;
    public RelativeLayout wxPayLayout;
    public ImageView wxPayIcon;
    public RelativeLayout aliPayLayout;
    public ImageView aliPayIcon;
    public ServerConfigInfo serverConfig;
    public TextView historyTextView;

    public VerticalTextview recentOpenView;
    public PayOpenBtn floatOpenBtn;
    public TextView feeDescView;
    public BroadcastReceiver payReceiver;
    public PayPriceView monthPriceView;
    public View privacyTopView;
    public View privacyBottomView;

    /**
     * Becomes true only in initPage, meaning serverConfig is set; handleBack relies on it before
     * passing serverConfig to the re-pay dialog.
     */
    public boolean dataLoaded = false;
    public String orderSource = "";
    /**
     * Drives setPriceType on all three open buttons, is sent to the pay call as a string, and is
     * stored through UserManager.updateVipType and the order history; the default of 1 matches the
     * limit card being set up as selected.
     */
    public int selectedPlan = 1; // 1: Limit, 2: Year, 3: Month
    /**
     * Set just before the pay call and cleared by both pay callbacks, so a second tap while an
     * order is in flight only shows a toast.
     */
    public boolean paying = false;
    /**
     * Holds 1 or 2 once setupPayWaySwitch has run and stays 0 before that; onPaySuccess picks its
     * broadcast extra by testing for 1.
     */
    public int payWay;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context; the launch counter goes up
     * after startActivity is called, whether or not the page ever shows.
     */
    public static void launch(Context context, String source) {

        Intent intent = new Intent(context, PayActivity2.class);
        intent.putExtra(TextHelper.getText(""), source);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        incrementLaunchCount();
    }

    /**
     * Reads the stored count, treating a missing key as 0, and writes it back plus one, so the
     * first launch stores 1.
     */
    public static void incrementLaunchCount() {

        Preferences prefs = Preferences.getInstance();
        int current = prefs.getInt(TextHelper.getText(""), 0);
        prefs.putInt(TextHelper.getText(""), current + 1);
    }

    @Override
    public void initData() {

        super.initData();

        // A missing intent or an empty extra both end with the fallback source, so orderSource is
        // non-empty after this block.
        Intent intent = getIntent();
        if (intent != null) {
            orderSource = intent.getStringExtra(TextHelper.getText(""));
        }
        if (TextUtils.isEmpty(orderSource)) {
            orderSource = TextHelper.getText("");
        }
        LogHelper.debugDefaultTag(TextHelper.getText("") + orderSource);

        // Publishes the source to the SDK callback store so code outside this page can read where
        // the purchase started.
        PaymentSdk.getInstance().getCallback().putString(TextHelper.getText(""), orderSource);

        // The price config is requested only when the SDK holds non-empty server config; otherwise
        // nothing here starts a load, initPage does not run from this path, and dataLoaded stays
        // false.
        if (!TextUtils.isEmpty(PaymentSdk.getInstance().getPaymentConfig().getServerConfig())) {
            getPresenter().loadPriceConfig();
        }
        registerPayReceiver();
    }

    public final void registerPayReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TextHelper.getText(""));//自定义广播动作
        intentFilter.addAction(TextHelper.getText(""));//设置广播过滤器

        // When the action's extra equals one of three expected values and the activity watcher
        // counts fewer than two, the SDK event listener gets result code 5.
        payReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                LogHelper.debugDefaultTag(TextHelper.getText("") + intent.getStringExtra(TextHelper.getText("")));
                if (intent != null) {
                    String stringExtra = intent.getStringExtra(TextHelper.getText(""));
                    if (TextUtils.equals(stringExtra, TextHelper.getText("")) || TextUtils.equals(stringExtra, TextHelper.getText("")) || TextUtils.equals(stringExtra, TextHelper.getText(""))) {
                        long count = ActivityWatcher.getInstance(PaymentSdk.getInstance().getContext()).getCount();
                        LogHelper.debugDefaultTag(TextHelper.getText("") + count);
                        // Only a count of 0 or 1 reports the code; a count of 2 or more ignores
                        // the broadcast.
                        if (count < 2L) {
                            CodeCallback codeCallback = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
                            if (codeCallback != null) {
                                codeCallback.onResultCode(5);
                            }
                        }
                    }
                }
            }
        };
        // Paired with unregisterReceiver in onDestroy; the receiver lives for the whole life of
        // this page.
        registerReceiver(payReceiver, intentFilter);//注册广播接收器
    }

    @Override
    public PricePresenter createPresenter() {

        return new PricePresenter(this);
    }

    @Override
    public int getLayoutId() {

        return R.layout.pay_layout_pay;
    }

    @Override
    public void onServerConfigLoaded(ServerConfigInfo serverConfigBean) {

        // Stored before initPage because every setup step it calls reads serverConfig.
        this.serverConfig = serverConfigBean;
        initPage();
    }


    public final void initPage() {

        // Marked first, before any setup step, so handleBack already sees loaded data if a later
        // step throws.
        dataLoaded = true;
        setupPriceViews();
        setupPayWaySwitch();
        setupRecentOpenList();
        setupCommentList();
        setupPrivacyDesc();
        setupFunctionList();
        PaymentManager.initialize();

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the float
        // button's visibility is never rechecked on scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View nsl = findViewById(R.id.pay_layout_nsl);
            nsl.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    checkFloatButtonVisibility();
                }
            });
        }


        // A value of 0 hides that pay layout and any other value leaves it visible; a null common
        // config leaves both visible.
        VipCommonConfig commonConfig = serverConfig.getCommonConfig();
        if (commonConfig != null) {
            if (commonConfig.getUseAliPay() == 0) {
                aliPayLayout.setVisibility(View.GONE);
            }
            if (commonConfig.getUserWxPay() == 0) {
                wxPayLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the time of the last accepted scroll check, used to throttle
     * checkFloatButtonVisibility.
     */
    public long lastClickTime;

    /**
     * Drops scroll events that come within 100 ms of the last accepted one. For events at 0, 50
     * and 120 ms, only those at 0 and 120 are handled. Each handled event posts its check 100 ms
     * later on the main handler so the layout has moved first. Math.abs keeps the throttle working
     * if the clock goes backwards.
     */
    public final void checkFloatButtonVisibility() {

        int intervalTime = 100;
        long curTime = System.currentTimeMillis();
        long timeD = Math.abs(curTime - lastClickTime);
        if (timeD < intervalTime) {
            return;
        }
        lastClickTime = curTime;

        PaymentSdk.getInstance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The float button appears only when neither the top nor the bottom open button is
                // visible, so one open button stays reachable while scrolling.
                if (!isViewVisible(PayActivity2.this, bottomOpenBtn) && !isViewVisible(PayActivity2.this, topOpenBtn)) {
                    floatOpenBtn.setVisibility(View.VISIBLE);
                }else {
                    floatOpenBtn.setVisibility(View.GONE);
                }
            }
        },100);
    }


    public final void setupCommentList() {

        // Comments are shown in a horizontal list built from the comment config's list.
        UserCommentConfig commentConfig = serverConfig.getUserCommentConfig();
        VipUserCommentAdapter commentAdapter = new VipUserCommentAdapter(commentConfig.getCommentList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {

                return true;
            }

            @Override
            public boolean canScrollVertically() {

                return false;
            }
        };
        commentList.setLayoutManager(layoutManager);
        commentList.setAdapter(commentAdapter);

    }


    public final void setupFunctionList() {

        VipUserFunctionConfig functionConfig = serverConfig.getUserFunctionConfig();
        VipFunctionAdapter functionAdapter = new VipFunctionAdapter(functionConfig.getList());
        // The function list never scrolls by itself vertically, which leaves vertical scrolling to
        // the enclosing page view.
        LinearLayoutManager functionLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        };
        functionList.setLayoutManager(functionLayoutManager);
        functionList.setAdapter(functionAdapter);

    }

    public final void setupPrivacyDesc() {

        VipCommonConfig commonConfig = serverConfig.getCommonConfig();
        // The privacy text comes straight from the common config.
        privacyDescView.setText(commonConfig.getVipPrivacyDesc());

    }

    @SuppressLint("")
    public final void setupPriceViews() {

        // Each card is set up with its plan number (1 limit, 2 year, 3 month) and whether it
        // starts selected; only the limit card starts selected, matching the default selectedPlan.
        PriceConfig prices = serverConfig.getPriceConfig();

        // Initial states
        limitPriceView.setup(prices, 1, true, v -> {
            // Each card's click handler stores its plan, marks only its own card selected, pushes
            // the plan to all open buttons and swaps the fee description.
            selectedPlan = 1;
            limitPriceView.setSelectedState(true);
            yearPriceView.setSelectedState(false);
            monthPriceView.setSelectedState(false);
            refreshOpenButtons();
            feeDescView.setText(TextHelper.getText(""));
        });

        yearPriceView.setup(prices, 2, false, v -> {
            selectedPlan = 2;
            limitPriceView.setSelectedState(false);
            yearPriceView.setSelectedState(true);
            monthPriceView.setSelectedState(false);
            refreshOpenButtons();
            feeDescView.setText(TextHelper.getText(""));
        });

        monthPriceView.setup(prices, 3, false, v -> {
            selectedPlan = 3;
            limitPriceView.setSelectedState(false);
            yearPriceView.setSelectedState(false);
            monthPriceView.setSelectedState(true);
            refreshOpenButtons();
            feeDescView.setText(TextHelper.getText(""));
        });

        // Sets the fee text and button state for the default plan, since no card click has
        // happened yet.
        feeDescView.setText(TextHelper.getText(""));
        refreshOpenButtons();
    }

    public final void setupRecentOpenList() {

        RecentUserOpenVipConfig recentUserOpenVipConfig = serverConfig.getRecentUserOpenVipConfig();
        // Hides the rotating view when the config, its list or the list contents are missing, and
        // returns before the view is started.
        if (recentUserOpenVipConfig == null || (recentUserOpenVipConfig.getList() == null || recentUserOpenVipConfig.getList().size() == 0)) {
            recentOpenView.setVisibility(View.GONE);
            return;
        }
        recentOpenView.setVisibility(View.VISIBLE);
        ArrayList<String> list = recentUserOpenVipConfig.getList();
        recentOpenView.setTextList(list);
        // 0xff000000 is opaque black in ARGB; the other two arguments are passed through as given.
        recentOpenView.setTextStyle(11, 1, 0xff000000);
        recentOpenView.setTextStillTime(3000);
        recentOpenView.setAnimTime(300);
        // Rotation starts here and is stopped in onDestroy.
        recentOpenView.start();

    }

    public final void setupPayWaySwitch() {

        // Pay way 1 is tied to the wxPayLayout and 2 to the aliPayLayout, with 1 chosen by
        // default.
        wxPayLayout.setOnClickListener(v -> selectPayWay(1));
        aliPayLayout.setOnClickListener(v -> selectPayWay(2));
        selectPayWay(1); // default
    }

    /**
     * Only 1 and 2 change the icons; any other value updates payWay and leaves both icons as they
     * were.
     */
    public final void selectPayWay(int i) {

        payWay = i;
        if (i == 1) {
            wxPayIcon.setImageResource(R.drawable.pay_vip_select_pay_way_selected2);
            aliPayIcon.setImageResource(R.drawable.pay_shape_vip_select_pay_way_not_select);
        } else if (i == 2) {
            aliPayIcon.setImageResource(R.drawable.pay_vip_select_pay_way_selected2);
            wxPayIcon.setImageResource(R.drawable.pay_shape_vip_select_pay_way_not_select);
        }
    }

    /**
     * Keeps all three open buttons showing the same plan.
     */
    public final void refreshOpenButtons() {

        topOpenBtn.setPriceType(selectedPlan);
        bottomOpenBtn.setPriceType(selectedPlan);
        floatOpenBtn.setPriceType(selectedPlan);
    }

    @Override
    public void onBackPressed() {

        // Routes the system back key through the same logic as the on-screen back view.
        handleBack();
    }

    @Override
    public void onClick(View v) {

        // All three open buttons start the purchase, both privacy labels report result code 3 to
        // the SDK event listener, and the history label opens PayHistoryActivity.
        int clickId = v.getId();
        if (clickId == R.id.pay_activity_back_iv) {
            handleBack();
        } else if (clickId == R.id.pay_layout_open_btn_top) {
            startPay();
        } else if (clickId == R.id.pay_layout_open_btn_bottom) {
            startPay();
        } else if (clickId == R.id.pay_layout_open_btn_float) {
            startPay();
        } else if (clickId == R.id.pay_layout_open_privacy_tv_bottom) {
            CodeCallback codeCallback = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
            if (codeCallback != null) {
                codeCallback.onResultCode(3);
            }
        } else if (clickId == R.id.pay_layout_open_privacy_tv_top) {
            CodeCallback codeCallback = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
            if (codeCallback != null) {
                codeCallback.onResultCode(3);
            }
        } else if (clickId == R.id.pay_activity_history_tv) {
            PayHistoryActivity.start(this);
        }
    }

    @Override
    public void onDestroy() {

        // Stops the text rotation, cancels the scheduled task with id 1008 and unregisters the
        // receiver added in registerPayReceiver.
        super.onDestroy();
        recentOpenView.stop();
        TaskScheduler.getInstance().cancel(1008);
        unregisterReceiver(payReceiver);//动态注册的广播必须取消注册
    }

    @Override
    public void onPause() {

        super.onPause();
        // Broadcasts only when the page is actually going away, not on an ordinary pause, and
        // setPackage keeps delivery inside this app.
        if (isFinishing()) {
            Context context = PaymentSdk.getInstance().getContext();
            Intent intent = new Intent(TextHelper.getText(""));
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void initView() {

        // Every clickable view reports to this activity's onClick, which needs the fields bound in
        // initBeforeView.
        super.initView();
        backView.setOnClickListener(this);
        floatOpenBtn.setOnClickListener(this);
        bottomOpenBtn.setOnClickListener(this);
        topOpenBtn.setOnClickListener(this);
        privacyBottomView.setOnClickListener(this);
        privacyTopView.setOnClickListener(this);
        historyTextView.setOnClickListener(this);

    }

    @Override
    public void initBeforeView() {

        // Binds all view fields first; hidePriceViewsIfNeeded comes after because it uses the year
        // and month views.
        super.initBeforeView();
        recentOpenView = (VerticalTextview) findViewById(R.id.pay_layout_recent_open_app_tv);
        privacyDescView = (TextView) findViewById(R.id.pay_layout_pay_vip_privacy_tv);
        commentList = (RecyclerView) findViewById(R.id.pay_layout_user_comment_rlv);
        functionList = (RecyclerView) findViewById(R.id.pay_layout_function_rlv);

        limitPriceView = (PayPriceView) findViewById(R.id.pay_layout_price_view1);
        yearPriceView = (PayPriceView) findViewById(R.id.pay_layout_price_view2);
        monthPriceView = (PayPriceView) findViewById(R.id.pay_layout_price_view3);

        wxPayLayout = findViewById(R.id.pay_layout_select_pay_way_wx_root);
        wxPayIcon = findViewById(R.id.pay_layout_select_pay_way_wx_iv);
        aliPayLayout = findViewById(R.id.pay_layout_select_pay_way_ali_root);
        aliPayIcon = findViewById(R.id.pay_layout_select_pay_way_ali_iv);

        historyTextView = (TextView) findViewById(R.id.pay_activity_history_tv);
        feeDescView = findViewById(R.id.pay_view_vip_open_fee_desc_tv);

        topOpenBtn = (PayOpenBtn) findViewById(R.id.pay_layout_open_btn_top);
        bottomOpenBtn = (PayOpenBtn) findViewById(R.id.pay_layout_open_btn_bottom);
        floatOpenBtn = (PayOpenBtn) findViewById(R.id.pay_layout_open_btn_float);

        backView = findViewById(R.id.pay_activity_back_iv);
        privacyTopView = findViewById(R.id.pay_layout_open_privacy_tv_top);
        privacyBottomView = findViewById(R.id.pay_layout_open_privacy_tv_bottom);
        hidePriceViewsIfNeeded();

        // Exactly one of the two close icons is made visible, chosen by the same config flag that
        // handleBack checks.
        if (PaymentSdk.getInstance().getPaymentConfig().isShowArrowBackImg()) {
            findViewById(R.id.pay_activity_close_arrow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.pay_activity_close_cha).setVisibility(View.VISIBLE);
        }

    }

    public final void hidePriceViewsIfNeeded() {

        // When the VIP flag is set, only the limit card stays on screen.
        if (VipManager.isVipFlag()) {
            yearPriceView.setVisibility(View.GONE);
            monthPriceView.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order: without the arrow config, or for an existing VIP, the page just
     * finishes with no result code; with loaded data the re-pay dialog is offered; otherwise it
     * finishes and reports code 4.
     */
    public final void handleBack() {

        if (!PaymentSdk.getInstance().getPaymentConfig().isShowArrowBackImg()) {
            finish();
            return;
        }
        if (VipManager.isVip()) {
            finish();
            return;
        }
        if (dataLoaded) {
            RePayDialog.RePayDialogListener dialogListener = new RePayDialog.RePayDialogListener() {
                @Override
                public void onCancel() {

                    finish();
                    CodeCallback eventListener = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
                    if (eventListener != null) {
                        eventListener.onResultCode(4);
                    }
                }

                @Override
                public void onSure() {

                    // Refreshes the limit card and all three open buttons before starting the
                    // purchase.
                    limitPriceView.refresh();
                    topOpenBtn.updateView();
                    floatOpenBtn.updateView();
                    bottomOpenBtn.updateView();
                    startPay();
                }
            };

            // A false return means the dialog was not shown, so the page exits the same way as on
            // cancel, with result code 4.
            if (!RePayDialog.showRePayDialog(this, dialogListener, serverConfig)) {
                finish();
                CodeCallback eventListener = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
                if (eventListener != null) {
                    eventListener.onResultCode(4);
                }
            }
        } else {
            finish();
            CodeCallback eventListener = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
            if (eventListener != null) {
                eventListener.onResultCode(4);
            }
        }
    }

    /**
     * Runs a series of guard checks and a price calculation before any order is sent, and each
     * failed check shows a toast and returns without setting paying.
     */
    public final void startPay() {

        // Without user info, asks the user to log in and returns.
        if (PaymentSdk.getInstance().getUserInfo() == null) {
            ToastUtil.showLongToast(TextHelper.getText(""));
            PaymentSdkKt.login();
            return;
        }

        if (paying) {
            ToastUtil.showLongToast(TextHelper.getText(""));
            return;
        }
        int vipMode = VipManager.getVipMode();
        // VIP mode 1 blocks any purchase.
        if (vipMode == 1) {
            ToastUtil.showLongToast(TextHelper.getText(""));
            return;
        }
        PriceConfig priceConfig = PaymentSdk.getInstance().getPaymentConfig().getPriceConfig();

        // Determine base price of current plan
        float basePrice = 0f;
        // The price of the plan already held (year for mode 2, month for mode 3, otherwise 0) is
        // subtracted, so an upgrade charges the difference. With a year price of 100, a month
        // price of 20, mode 3 and the year plan selected, payPrice becomes 80.
        if (vipMode == 2) {
            basePrice = priceConfig.getOneYearPrice();
        } else if (vipMode == 3) {
            basePrice = priceConfig.getOneMonthPrice();
        }
        float payPrice = 0f;
        String upgradeTag = null;
        switch (selectedPlan) {
            case 1: { // Limit
                // The limit plan uses one of three prices depending on the VIP flag and auto-renew
                // state; the first two also set upgradeTag, which is appended to the order source.
                if (VipManager.isVipFlag()) {
                    payPrice = priceConfig.getLimitOffersPrices() - basePrice;
                    upgradeTag = TextHelper.getText("");
                } else if (VipManager.isAutoRenew()) {
                    payPrice = priceConfig.getJianLouPrices() - basePrice;
                    upgradeTag = TextHelper.getText("");
                } else {
                    payPrice = priceConfig.getConstPrice() - basePrice;
                }
                break;
            }
            case 2: { // Year
                // Year and month are charged only when their price is above the base price;
                // otherwise payPrice stays 0 and the check below rejects the order.
                if (priceConfig.getOneYearPrice() > basePrice) {
                    payPrice = priceConfig.getOneYearPrice() - basePrice;
                }
                break;
            }
            case 3: { // Month
                if (priceConfig.getOneMonthPrice() > basePrice) {
                    payPrice = priceConfig.getOneMonthPrice() - basePrice;
                }
                break;
            }
        }
        // Any non-positive amount aborts; a toast explains it only in modes 2 and 3. For example,
        // mode 2 with the year plan selected gives 0 and shows the mode-2 toast.
        if (payPrice <= 0f) {
            if (vipMode == 2) {
                ToastUtil.showLongToast(TextHelper.getText(""));
            } else if (vipMode == 3) {
                ToastUtil.showLongToast(TextHelper.getText(""));
            }
            return;
        }

        float couponPrice = 0f;
        // The coupon applies only when the red-package config is open, the prompt was dismissed
        // but not rated, and the config is not in show mode.
        RedPackageConfig redPackageConfig = PaymentSdk.getInstance().getPaymentConfig().getRedPackageConfig();
        boolean open = RedPackageConfig.RedPackageHelper.open(redPackageConfig);
        boolean useRedPackage = false;
        if (open) {
            boolean dismiss = PromptSettings.instance.isDismissed();
            boolean rated = PromptSettings.instance.isRated();
            if (dismiss && !rated) {
                if (!RedPackageConfig.RedPackageHelper.isInShowMode(redPackageConfig)) {
                    couponPrice = RedPackageConfig.RedPackageHelper.getCouponPrice(redPackageConfig);
                    payPrice = payPrice - couponPrice;
                    // A coupon larger than the price would go negative, so the amount is floored:
                    // price 5 with coupon 8 gives -3, which becomes 0.1.
                    if (payPrice < 0) {
                        payPrice = 0.1f;
                    }
                    useRedPackage = true;
                }
            }
        }
        // Rounding comes after the coupon so the amount sent is the rounded, discounted value.
        payPrice = PriceRounder.round(payPrice);
        paying = true;
        ActivityHub.getInstance().showLoading(this, false, TextHelper.getText(""));
        if (TextUtils.isEmpty(orderSource)) {
            orderSource = TextHelper.getText("");
        }
        LogHelper.debugDefaultTag(TextHelper.getText("") + orderSource + TextHelper.getText("") + payWay + TextHelper.getText("") + selectedPlan + TextHelper.getText("") + payPrice + TextHelper.getText("") + useRedPackage);
        String payFrom = !TextUtils.isEmpty(upgradeTag) ? orderSource + upgradeTag : orderSource;
        // Final copies are needed because the anonymous callback can capture only effectively
        // final locals.
        boolean finalUseRedPackage = useRedPackage;
        float finalPayPrice = payPrice;
        float finalCouponPrice = couponPrice;
        // The plan and amount are sent as strings, together with the pay way, the coupon flag and
        // the order source, which has any upgrade tag appended.
        PaymentSdkKt.pay(this, new TriggerPayParams(payWay, String.valueOf(selectedPlan), String.valueOf(finalPayPrice), useRedPackage, TextHelper.getText(""), payFrom), new PairCallback() {
            @Override
            public void onSuccess(String s, String s1) {

                notifyPaySuccess(PayActivity2.this, finalUseRedPackage, s1, finalPayPrice, finalCouponPrice);
            }

            @Override
            public void onFail(int i, String s) {

                notifyPayFailed(PayActivity2.this, s);
            }
        });
    }

    /**
     * Static bridges that the pay callback uses to reach the instance methods.
     */
    public static void notifyPaySuccess(PayActivity2 activity, boolean finalUseRedPackage, String s, float finalPayPrice, float finalCouponPrice) {

        activity.onPaySuccess(finalUseRedPackage, s, finalPayPrice, finalCouponPrice);
    }

    public static void notifyPayFailed(PayActivity2 activity, String s) {

        activity.onPayFailed(s);
    }


    /**
     * Returns early once the page is finishing, before the loading indicator is hidden and before
     * paying is cleared; otherwise the error is published to the SDK callback store.
     */
    public final void onPayFailed(String errorMsg) {

        if (isFinishing()) return;
        ActivityHub.getInstance().hideLoading();
        paying = false;
        PaymentSdk.getInstance().getCallback().putString(TextHelper.getText(""), "" + errorMsg);
        if ((retryCount++) >= 0) {
            CommonTipsDialog.createWithButtons(
                this,
                TextHelper.getText(""),
                TextHelper.getText("") + errorMsg,
                "",
                TextHelper.getText(""),
                new CommonTipsDialog.ActionListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {

                    }
                });
        } else {
            ToastUtil.showLongToast(TextHelper.getText("") + errorMsg);
        }
    }

    /**
     * Marking the prompt as rated after a coupon purchase makes the dismissed-and-not-rated check
     * in startPay fail later, so the coupon is used only once.
     */
    public final void onPaySuccess(boolean useRedPack, String orderId, float price, float couponPrice) {

        ActivityHub.getInstance().hideLoading();
        if (useRedPack) {
            PromptSettings.instance.setRated();
        }
        paying = false;
        ToastUtil.showLongToast(TextHelper.getText(""));
        // Records the purchased plan as the user's VIP type, using the plan number 1 to 3.
        UserManager.updateVipType(selectedPlan);

        Intent broadcastIntent = new Intent(TextHelper.getText(""));
        // The broadcast carries a pay-way value and the amount paid, and setPackage keeps it
        // inside this app.
        if (payWay == 1) {
            broadcastIntent.putExtra(TextHelper.getText(""), TextHelper.getText(""));
        } else {
            broadcastIntent.putExtra(TextHelper.getText(""), TextHelper.getText(""));
        }
        broadcastIntent.putExtra(TextHelper.getText(""), String.valueOf(price));
        broadcastIntent.setPackage(getPackageName());

        sendBroadcast(broadcastIntent);
        // The stored product id is read using the order id as part of the key, falling back to the
        // order id itself, and the key is then overwritten with an empty string.
        String productId = PrefsStore.getString(TextHelper.getText("") + orderId, orderId);
        PrefsStore.putString3(TextHelper.getText("") + orderId, "");
        long currentTime = System.currentTimeMillis();
        // Each success adds one history entry with plan, time, pay way, coupon amount, product id
        // and price.
        HistoryOrderStore.add(new HistoryOrderListBean.HistoryOrderDetailBean(selectedPlan, currentTime, payWay, couponPrice, productId, price));
        // Resets the pay way to the default for any next purchase on this page.
        selectPayWay(1);
    }

    /**
     * Screen size is looked up once and cached in screenWidth and screenHeight. The result is what
     * getLocalVisibleRect returns: true when any part of the view is on screen, and the rect is
     * filled with that part in the view's own coordinates.
     */
    public Boolean isViewVisible(Context context, View view) {
        if (screenWidth == 0) {
         screenWidth =  getScreenSize(context).x;
         screenHeight =  getScreenSize(context).y;
        }
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        int[] locationOnScreen = new int[2];
        view.getLocationInWindow(locationOnScreen);
        boolean localVisibleRect = view.getLocalVisibleRect(rect);
        return localVisibleRect;
    }

    /**
     * Returns the display size in pixels from the resources' DisplayMetrics.
     */
    public Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return new Point(width, height);
    }

    /**
     * Both are 0 until the first isViewVisible call fills them.
     */
    public int screenWidth, screenHeight;
}
