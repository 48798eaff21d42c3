package app.oaid.fallback.provider;

import android.content.Context;

/** OAID lookup used when the MSA SDK gives none; no vendor source is wired in, so it reports an error. */
public final class OaidFallback {
    private OaidFallback() {
    }

    public static void requestOaid(Context context, OaidFallbackListener listener) {
        if (listener != null) {
            listener.onError(new UnsupportedOperationException("no OAID source on this device"));
        }
    }
}
