// Stand-in for the Alipay SDK (alipaysdk AAR, not served by a registry): PayTask never pays;
// payV2 answers resultStatus 4000 (payment failed), so no order counts as paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "alipay unavailable");
        return result;
    }

    public String getVersion() {
        return "";
    }
}
