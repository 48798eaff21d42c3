package sdk.listener;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

import app.mvp.base.BaseView;

/** View of the order history presenter. */
public interface HistoryOrderListener extends BaseView<Object> {
    void onHistoryLoaded(HistoryOrderListBean historyOrderListBean);
}
