/*
 * Fetches the current account's order history and passes it to the attached view. loadHistory
 * shows a loading indicator, then builds a URL from the configured host, a path segment looked up
 * through TextHelper and the user id. It enqueues a request whose response is parsed into
 * HistoryOrderListBean. Both outcomes hide the indicator, and only a success reaches the view.
 */
package app.order;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

import app.mvp.base.BasePresenter;
import app.net.RequestSender;
import app.net.core.BaseHandler;
import app.net.error.ApiException;
import app.payment.sdk.core.manager.PaymentSdk;
import sdk.listener.HistoryOrderListener;
import payment.api.PaymentSdkKt;
import app.center.text.TextHelper;

/**
 * Loads the order history for the current account.
 */
public class OrderHistoryPresenter extends BasePresenter<HistoryOrderListener> {

    public OrderHistoryPresenter(HistoryOrderListener listener) {
        super(listener);
    }

    /** Fetches the account order list and hands it to the listener. */
    public void loadHistory() {
        showLoading(true);
        String host = PaymentSdk.getInstance().getPaymentConfig().getCosHost();
        String userId = PaymentSdkKt.getUserInfo().getUserId();
        // The URL is plain concatenation with no separator added, so any separator must already be
        // part of the host or the looked-up segment.
        String url = host + TextHelper.getText("") + userId;
        RequestSender.getInstance().enqueueRequestWithFlag(url, null,
                new BaseHandler<HistoryOrderListBean>() {
                    @Override
                    public void handle(HistoryOrderListBean result) {
                        hideLoading();
                        // The view can be gone by the time the response arrives, and this check
                        // skips delivery then.
                        if (view != null) {
                            view.onHistoryLoaded(result);
                        }
                    }

                    @Override
                    public void handle(ApiException error) {
                        // Errors only hide the indicator, so the view gets no callback and no
                        // message.
                        hideLoading();
                    }
                }, HistoryOrderListBean.class, true);
    }
}
