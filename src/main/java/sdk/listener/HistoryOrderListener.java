package sdk.listener;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

/** View of the order history presenter. */
public interface HistoryOrderListener extends PayView {
    void onHistoryLoaded(HistoryOrderListBean historyOrderListBean);
}
