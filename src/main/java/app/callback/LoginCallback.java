package app.callback;

import paysdk.core.pay.vip.callback.ResultCallback;

/** Result of an account operation: onBack on success, onBackWithMessage on failure. */
public interface LoginCallback extends ResultCallback {
}
