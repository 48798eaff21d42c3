// Stand-in for the vendor OAID helper library: the interface each vendor source implements.
package app.sdk.device.oaid.api;

import android.content.Context;

public interface OaidProvider {
    String getDeviceId(Context context);
}
