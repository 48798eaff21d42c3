// Stand-in for the Alipay SDK's server addresses (app.pay.sdk = renamed Alipay SDK internals).
package app.pay.sdk.core.net;

public class ServerConfig {
    public static String gatewayUrl = "https://mobilegw.alipay.com/mgw.htm";
    public static String cashierUrl = "https://mclient.alipay.com/home/exterfaceAssign.htm";
}
