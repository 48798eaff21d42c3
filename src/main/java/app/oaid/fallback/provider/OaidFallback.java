package app.oaid.fallback.provider;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.device.oaid.api.OaidProvider;
import oaid.source.OaidSourceContentProvider;
import oaid.source.OaidSourceDefault;
import oaid.source.OaidSourceDirect;
import oaid.source.OaidSourceFallback;
import oaid.source.OaidSourceSdk;
import oaid.source.OaidSourceService;

/**
 * OAID lookup used when the MSA SDK gives none: asks the vendor sources in turn on a background
 * thread and reports the first non-empty id.
 */
public class OaidFallback {

    public static OaidProvider[] createSources() {
        return new OaidProvider[]{
                new OaidSourceSdk(),
                new OaidSourceDirect(),
                new OaidSourceDefault(),
                new OaidSourceService(),
                new OaidSourceContentProvider(),
                new OaidSourceFallback()
        };
    }

    public static void requestOaid(Context context, OaidFallbackListener listener) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            for (OaidProvider source : createSources()) {
                try {
                    String oaid = source.getDeviceId(appContext);
                    if (!TextUtils.isEmpty(oaid)) {
                        listener.onSuccess(oaid);
                        return;
                    }
                } catch (Exception e) {
                    // try the next source
                }
            }
            listener.onError(new Exception("OAID not available"));
        }).start();
    }
}
