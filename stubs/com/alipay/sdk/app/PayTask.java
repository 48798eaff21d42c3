// Stand-in for the Alipay SDK (alipaysdk AAR, not served by a registry): PayTask never pays;
// payV2 answers resultStatus 6001 (the user cancelled), so no order counts as paid.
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
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    }

    public String getVersion() {
        return "";
    }
}
