/*
 * Static helpers that send order requests through RequestSender and hand the raw response string
 * to the caller's handler. createOrder copies nine fields of CreateOrderParams into request
 * parameters and sends them to the user host via requestWithDefaults. The other three methods
 * format the order id into a host template and enqueue a request with no parameters.
 */
package app.order.api;

import com.sdk.globals.payment.bean.CreateOrderParams;

import app.net.RequestSender;
import app.net.core.BaseHandler;
import app.net.request.RequestParams;
import sdk.config.HostConstants;
import app.center.text.TextHelper;

/**
 * HTTP-level order operations.
 */
public class OrderApi {

    /** Creates an order. */
    public static void createOrder(CreateOrderParams params, BaseHandler<String> handler) {
        // Each field goes in under a key looked up through TextHelper. A null params argument
        // throws NullPointerException at the first getter, before anything is sent.
        RequestParams req = new RequestParams();
        req.addParam(TextHelper.getText(""), params.getUserId());
        req.addParam(TextHelper.getText(""), params.getTotalAmount());
        req.addParam(TextHelper.getText(""), params.getRemark());
        req.addParam(TextHelper.getText(""), params.getOrderNo());
        req.addParam(TextHelper.getText(""), params.getAppId());
        req.addParam(TextHelper.getText(""), params.getProductId());
        req.addParam(TextHelper.getText(""), params.getProductName());
        req.addParam(TextHelper.getText(""), params.getPackageName());
        req.addParam(TextHelper.getText(""), params.getPayWay());
        RequestSender.getInstance().requestWithDefaults(
                HostConstants.USER_URL, req, handler, null);
    }

    /**
     * String.format places orderId at the template's format specifier and ignores extra arguments.
     * The id reaches the URL only if VIP_URL contains a specifier.
     */
    public static void queryOrderStatus(String orderId, BaseHandler<String> handler) {
        RequestSender.getInstance().enqueueRequest(
                String.format(HostConstants.VIP_URL, orderId), null, handler, null);
    }

    /**
     * This is the same pattern as queryOrderStatus, using the API_URL template.
     */
    public static void cancelOrder(String orderId, BaseHandler<String> handler) {
        RequestSender.getInstance().enqueueRequest(
                String.format(HostConstants.API_URL, orderId), null, handler, null);
    }

    /**
     * This is the same pattern again, using the ORDER_URL template.
     */
    public static void queryPayResult(String orderId, BaseHandler<String> handler) {
        RequestSender.getInstance().enqueueRequest(
                String.format(HostConstants.ORDER_URL, orderId), null, handler, null);
    }
}
