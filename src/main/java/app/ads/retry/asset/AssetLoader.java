/*
 * Sends a request to a fixed endpoint with no parameters and passes success, error and finish on
 * to the caller's callback. Each forward is skipped when the callback is null. The two methods
 * have the same body.
 */
package app.ads.retry.asset;

import app.net.api.HttpRequests;
import app.net.call.callback.ResponseCallback;
import app.net.call.error.ApiException;
import app.reflect.StringResources;

public class AssetLoader {
    /**
     * A null listener is allowed; the request is still sent and its result is dropped.
     */
    public static void requestConfig(final ResponseCallback<String> listener) {
        HttpRequests.getInstance().sendRequest(StringResources.StringDecoder.decode(""), null, new ResponseCallback<String>() {

            @Override
            public void onSuccess(String s) {
                if (listener != null) {
                    listener.onSuccess(s);
                }
            }

            @Override
            public void onFinish() {
                // The base onFinish runs first, then the caller's listener is told.
                super.onFinish();
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

        }, String.class);
    }

    /**
     * Forwards success, error and finish exactly as requestConfig does, with the same
     * null-listener checks.
     */
    public static void requestConfigSafely(final ResponseCallback<String> listener) {
        HttpRequests.getInstance().sendRequest(StringResources.StringDecoder.decode(""), null, new ResponseCallback<String>() {

            @Override
            public void onSuccess(String s) {
                if (listener != null) {
                    listener.onSuccess(s);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

        }, String.class);
    }
}
