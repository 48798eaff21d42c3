/*
 * Shows the signed-in user's payment order history as a vertical list. The lifecycle overrides run
 * in this order: initBeforeView binds the back button and the list, initView wires the click
 * handler, and initData asks the OrderHistoryPresenter to load the history. The presenter is built
 * with this activity as its HistoryOrderListener, so results are expected through onHistoryLoaded.
 * That method either shows a short toast for an empty result or attaches a HistoryOrderAdapter.
 * The static start entry point opens the screen only when user info exists and starts login
 * otherwise.
 */
package com.sdk.globals.payment.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.globals.payment.adapter.HistoryOrderAdapter;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.payment.R;

import app.mvp.base.BaseActivity2;
import app.center.payment.core.LoginHelper;
import app.logging.ToastUtil;
import app.center.text.TextHelper;
import app.order.OrderHistoryPresenter;
import app.center.payment.core.sdk.PaymentSdk;
import sdk.listener.HistoryOrderListener;

public class PayHistoryActivity extends BaseActivity2<OrderHistoryPresenter> implements HistoryOrderListener, View.OnClickListener {

    public RecyclerView recyclerView;
    public View backIv;

    @Override
    public void initView() {
        super.initView();
        // Relies on initBeforeView having already bound backIv; if it is still null, this call
        // throws.
        backIv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Loading is requested only after the views are bound, because onHistoryLoaded writes
        // straight into recyclerView.
        getPresenter().loadHistory();
    }


    @Override
    public int getLayoutId() {
        return R.layout.pay_layout_pay_history;
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        backIv = findViewById(R.id.pay_history_activity_back_iv);
        recyclerView = findViewById(R.id.pay_history_rlv);
    }

    public static void start(Context context) {
        // Missing user info is treated as not signed in: a long toast is shown, login is started,
        // and the activity is not launched.
        if (PaymentSdk.getInstance().getUserInfo() == null) {
            ToastUtil.showLongToast(TextHelper.getText(""));
            LoginHelper.login();
            return;
        }

        Intent intent = new Intent(context, PayHistoryActivity.class);
        // NEW_TASK lets start be called with a non-activity Context such as the application
        // context; NO_ANIMATION suppresses the window transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public OrderHistoryPresenter createPresenter() {
        return new OrderHistoryPresenter(this);
    }

    @Override
    public void onHistoryLoaded(HistoryOrderListBean historyOrderListBean) {

        // A null bean, a null list and an empty list are handled the same way: a short toast, and
        // the list keeps whatever it showed before.
        if (historyOrderListBean == null || historyOrderListBean.getList() == null || historyOrderListBean.getList().size() == 0) {
            ToastUtil.showShortToast(TextHelper.getText(""));
            return;
        }

        HistoryOrderAdapter adapter = new HistoryOrderAdapter(historyOrderListBean.getList());
        // Each successful load sets a new adapter and layout manager, replacing any from an
        // earlier load.
        LinearLayoutManager layoutManager = new LinearLayoutManager(PayHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back button is registered with this listener, so any other id is ignored.
        if (id == R.id.pay_history_activity_back_iv) {
            finish();
        }
    }
}
