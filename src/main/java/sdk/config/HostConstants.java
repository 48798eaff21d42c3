package sdk.config;

/**
 * Addresses of the app's order server and of its COS bucket (stack B requests: OrderApi, UserManager,
 * WxLoginFragment). The real hosts are not in the sources: these are placeholders in the form of the
 * voice-config addresses of TokenManager/ServerConfigManager; set the real ones here.
 */
public class HostConstants {
    /** The user's VIP file on the COS bucket; %s = userId. */
    public static final String wxUrl = "https://app-bucket.example/json/vip_info/%s";
    /** Create an order (form POST). */
    public static final String USER_URL = "https://pay-api.example/order/create";
    /** Order status; %s = orderId. */
    public static final String VIP_URL = "https://pay-api.example/order/status/%s";
    /** WeChat prepay data of an order; %s = orderId. */
    public static final String API_URL = "https://pay-api.example/order/wx_prepay/%s";
    /** Alipay order string of an order; %s = orderId. */
    public static final String ORDER_URL = "https://pay-api.example/order/alipay/%s";
}
