/*
 * Returns the OAID through OaidUtil, which is initialized with the first non-null context this
 * instance sees, and returns null for a null context or when OaidUtil reports no support.
 */
package oaid.source;

import android.content.Context;

import app.sdk.device.oaid.api.OaidProvider;
import app.sdk.device.oaid.common.OaidUtil;
import app.sdk.device.oaid.log.ReflectTrace;

public class OaidSourceDefault implements OaidProvider {
    public boolean initialized = false;

    @Override
    public String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        if (!initialized) {
            OaidUtil.init(context);
            initialized = true;
        }
        boolean supported = OaidUtil.isSupported();
        // The support answer is traced on every call.
        ReflectTrace.trace("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }
        return OaidUtil.getDeviceId(context);
    }
}
