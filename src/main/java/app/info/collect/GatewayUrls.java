package app.info.collect;

import android.content.Context;
import android.text.TextUtils;

import app.pay.sdk.core.net.ServerConfig;
import app.pay.sdk.service.EnvironmentFlags;

public class GatewayUrls {
    public static String getDefaultGatewayUrl() {
        return ServerConfig.cashierUrl;
    }

    public static String getGatewayUrl(Context context) {
        if (EnvironmentFlags.isDevEnv()) {
            return "https://mobilegw.alipaydev.com/mgw.htm";
        } else if (EnvironmentFlags.isDlEnv()) {
            return "https://mobilegw.dl.alipaydev.com/mgw.htm";
        } else if (context == null) {
            return ServerConfig.gatewayUrl;
        } else {
            String text = ServerConfig.gatewayUrl;
            return TextUtils.isEmpty(text) ? ServerConfig.gatewayUrl : text;
        }
    }
}
