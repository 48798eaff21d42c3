/*
 * Gets the OAID from an OaidSdkClient created on the first call with a non-null context. The
 * checkSupport result is cached, while client.isSupported is asked on every call.
 */
package oaid.source;

import android.content.Context;

import app.sdk.device.oaid.api.OaidProvider;
import app.sdk.device.oaid.log.ReflectTrace;
import app.sdk.device.oaid.sdkclient.OaidSdkClient;

public class OaidSourceSdk implements OaidProvider {
    public boolean initialized = false;
    public boolean supported = false;
    public OaidSdkClient client;

    @Override
    public String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        if (!initialized) {
            client = new OaidSdkClient();
            // A checkSupport return of 1 counts as support.
            supported = client.checkSupport(context, null) == 1;
            initialized = true;
        }

        String oaid = null;
        ReflectTrace.trace("getOAID", "isSupported", supported);
        // Both checks must hold before getOaid is called.
        if (supported && client.isSupported()) {
            oaid = client.getOaid();
        }
        return oaid;
    }
}
