// Stand-in for the vendor OAID helper library's SDK client: the support probe fails (0).
package app.sdk.device.oaid.sdkclient;

import android.content.Context;

public class OaidSdkClient {

    public int checkSupport(Context context, Object callback) {
        return 0;
    }

    public boolean isSupported() {
        return false;
    }

    public String getOaid() {
        return null;
    }
}
