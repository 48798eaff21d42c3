// Stand-in for the Alipay SDK's per-call report context (app.pay.sdk = renamed Alipay SDK internals).
package app.pay.sdk.core.runtime;

import android.content.Context;

public class AdReport {

    public String blockedApps = "";
    public boolean flag;
    public Context context;

    public Context getContext() {
        return context;
    }
}
