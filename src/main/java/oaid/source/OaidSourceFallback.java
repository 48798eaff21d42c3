/*
 * Asks OaidSupportHelper whether OAID is supported, traces the answer and returns its device id
 * only when supported; a null context also gives null.
 */
package oaid.source;

import android.content.Context;

import app.sdk.device.oaid.api.OaidProvider;
import app.sdk.device.oaid.log.ReflectTrace;
import app.sdk.device.oaid.support.OaidSupportHelper;

public class OaidSourceFallback implements OaidProvider {
    @Override
    public String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        boolean supported = OaidSupportHelper.isSupported();
        ReflectTrace.trace("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }
        return OaidSupportHelper.getDeviceId(context);
    }
}
