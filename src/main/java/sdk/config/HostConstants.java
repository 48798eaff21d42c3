package sdk.config;

/**
 * Addresses of the app's order server and of its COS bucket (stack B requests: OrderApi, UserManager,
 * WxLoginFragment). The real hosts are not in the sources: both are settings (the system properties
 * app.order.host and app.bucket.host), by default this machine.
 */
public class HostConstants {
    private static final String ORDER_HOST = System.getProperty("app.order.host", "http://127.0.0.1:8080");
    private static final String BUCKET_HOST = System.getProperty("app.bucket.host", "http://127.0.0.1:8080");

    /** The user's VIP file on the COS bucket; %s = userId. */
    public static final String wxUrl = BUCKET_HOST + "/json/vip_info/%s";
    /** Create an order (form POST). */
    public static final String USER_URL = ORDER_HOST + "/order/create";
    /** Order status; %s = orderId. */
    public static final String VIP_URL = ORDER_HOST + "/order/status/%s";
    /** WeChat prepay data of an order; %s = orderId. */
    public static final String API_URL = ORDER_HOST + "/order/wx_prepay/%s";
    /** Alipay order string of an order; %s = orderId. */
    public static final String ORDER_URL = ORDER_HOST + "/order/alipay/%s";
}
