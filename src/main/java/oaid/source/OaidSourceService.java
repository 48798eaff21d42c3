/*
 * Asks OaidDeviceUtil with the given context whether OAID is supported, traces the answer and
 * returns its device id only when supported; a null context gives null.
 */
package oaid.source;

import android.content.Context;

import app.sdk.device.oaid.api.OaidProvider;
import app.sdk.device.oaid.log.ReflectTrace;
import app.sdk.device.oaid.service.OaidDeviceUtil;

public class OaidSourceService implements OaidProvider {
    @Override
    public String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        boolean supported = OaidDeviceUtil.isSupported(context);
        ReflectTrace.trace("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }
        return OaidDeviceUtil.getDeviceId(context);
    }
}
