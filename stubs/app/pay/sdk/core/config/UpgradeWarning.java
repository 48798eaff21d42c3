// Stand-in for the Alipay SDK's dynamic config (app.pay.sdk = renamed Alipay SDK internals): no config.
package app.pay.sdk.core.config;

import org.json.JSONObject;

public class UpgradeWarning {

    public static final UpgradeWarning INSTANCE = new UpgradeWarning();

    public static UpgradeWarning getInstance() {
        return INSTANCE;
    }

    public JSONObject getConfig() {
        return null;
    }
}
