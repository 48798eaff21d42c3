/*
 * Asks OaidKitHelper whether OAID is supported, traces that answer, and only then returns its
 * device id; a null context or no support gives null.
 */
package oaid.source;

import android.content.Context;

import app.sdk.device.oaid.api.OaidProvider;
import app.sdk.device.oaid.kit.OaidKitHelper;
import app.sdk.device.oaid.log.ReflectTrace;

public class OaidSourceDirect implements OaidProvider {
    @Override
    public String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        boolean supported = OaidKitHelper.isSupported();
        ReflectTrace.trace("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }

        return OaidKitHelper.getDeviceId(context);
    }
}
