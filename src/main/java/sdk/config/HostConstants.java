package sdk.config;

import app.center.text.TextHelper;

/**
 * Server addresses of the payment SDK, hidden like the code's other strings.
 * wxUrl: the user's VIP file (%s = user id); USER_URL: create order; VIP_URL, API_URL, ORDER_URL: %s = order id
 * (order status, WeChat prepay, Alipay order string).
 */
public class HostConstants {
    public static final String wxUrl = TextHelper.getText("");
    public static final String USER_URL = TextHelper.getText("");
    public static final String VIP_URL = TextHelper.getText("");
    public static final String API_URL = TextHelper.getText("");
    public static final String ORDER_URL = TextHelper.getText("");
}
