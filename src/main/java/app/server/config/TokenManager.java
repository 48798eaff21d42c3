/*
 * Supplies an access token by trying three sources in turn: the in-memory accessToken, then a
 * cached copy fetched over HTTP from a path keyed by SessionInfo.formatNow(), then a direct
 * HsTokenMgr.fetchToken call on a thread pool. After a direct fetch succeeds, the token info is
 * serialized to JSON, encoded with StringCodec and uploaded through CosFileManager to the same
 * path pattern, so later lookups can find it there. accessToken is the state all paths share.
 * Nothing in this class clears it, so once it is set, no further requests are made. The
 * direct-fetch path posts its callbacks to the main handler.
 */
package app.server.config;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.hs.response.HsTokenInfoBean;
import app.hs.voice.HsTokenMgr;

import app.ads.util.SessionInfo;
import app.device.util.DebugLog;
import app.device.util.JsonUtils;
import app.device.util.StringCodec;
import app.device.util.ThreadPoolManager;
import app.startup.ApplicationHolder;
import app.logging.CosFileManager;
import app.net.api.HttpRequests;
import app.net.call.callback.ResponseCallback;
import app.net.call.error.ApiException;
import app.net.core.BaseHandler;

public class TokenManager {

    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final TokenManager instance = new TokenManager();
    }

    public static TokenManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Null or empty means no token yet. It is written from the HTTP callback and from a pool
     * thread.
     */
    public String accessToken = null;

    public void getAccessToken(TokenCallback callback) {
        logInfo("--->>> getAccessToken");
        // On a memory hit the callback runs synchronously on the caller's thread, before this
        // method returns.
        if (!TextUtils.isEmpty(accessToken)) {
            logError("--->>> getAccessToken success for memory");
            if (callback != null) {
                callback.onSuccess(accessToken);
            }
            return;
        }
        // formatNow() is evaluated here and again in uploadCosInfo, so the two paths match only if
        // it returns the same text at both moments.
        String url = String.format("https://app-bucket.example/json/voice_config/token/%s", SessionInfo.formatNow());
        HttpRequests.getInstance().sendRequestWithFlag(url, null, new ResponseCallback<HsTokenInfoBean>() {
            @Override
            public void onSuccess(HsTokenInfoBean response) {
                // A null response or an empty token falls through to the direct fetch, which
                // receives the same callback.
                if (response != null && !TextUtils.isEmpty(response.getToken())) {
                    logError("--->>> getAccessToken success for cos :" + response);
                    accessToken = response.getToken();
                    if (callback != null) {
                        callback.onSuccess(accessToken);
                    }
                } else {
                    // No cached token on the server, fetch one directly
                    fetchAccessTokenRealTime(callback);
                }
            }

            @Override
            public void onError(ApiException error) {
                // An HTTP failure does not fall back to the direct fetch; only the error message
                // reaches the caller.
                logInfo("--->>> getAccessToken onFailure : " + error.getMessage());
                if (callback != null) {
                    callback.onError(error.getMessage());
                }
            }
        }, HsTokenInfoBean.class, true);
    }

    /**
     * Starts a lookup with no callback. Nothing marks a lookup as in progress, so each call made
     * before a token arrives starts its own.
     */
    public void ensureAccessToken() {
        if (TextUtils.isEmpty(accessToken)) {
            getAccessToken(null);
        }
    }

    public final void notifySuccess(TokenCallback tCallback, String yourAppToken) {
        if (tCallback == null) {
            return;
        }
        // Posting moves the callback from the pool thread onto the main thread.
        ApplicationHolder.getInstance().getMainHandler().post(() -> tCallback.onSuccess(yourAppToken));
    }

    public final void notifyError(TokenCallback tCallback, String errorMsg) {
        if (tCallback == null) {
            return;
        }
        ApplicationHolder.getInstance().getMainHandler().post(() -> tCallback.onError(errorMsg));
    }

    public final void fetchAccessTokenRealTime(TokenCallback tokenCallback) {
        logInfo("--->>> getAccessToken realTime");
        // fetchToken runs on the pool so its blocking call stays off the caller's thread.
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                HsTokenInfoBean tokenInfoBean = HsTokenMgr.fetchToken();
                logError("--->>> getAccessToken realTime success : " + tokenInfoBean);
                if (tokenInfoBean != null && !TextUtils.isEmpty(tokenInfoBean.getToken())) {
                    accessToken = tokenInfoBean.getToken();
                    // The caller is notified before the upload starts, so it never waits on the
                    // upload, whose result is only logged.
                    notifySuccess(tokenCallback, accessToken);
                    uploadCosInfo(tokenInfoBean);
                } else {
                    notifyError(tokenCallback, "tokenInfoBean is null");
                }
            } catch (Exception e) {
                // The string concatenation turns a null exception message into the text "null"
                // instead of passing null.
                notifyError(tokenCallback, "" + e.getMessage());
            }
        });
    }

    public final void uploadCosInfo(HsTokenInfoBean tokenInfoBean) {
        logInfo("--->>> getAccessToken uploadCosInfo ");
        String jsonData = JsonUtils.toJson(tokenInfoBean);
        // The JSON is encoded before upload.
        jsonData = StringCodec.encodeText(jsonData);
        String objectKey = String.format("/json/voice_config/token/%s", SessionInfo.formatNow());
        CosFileManager.uploadFile(objectKey, jsonData, new BaseHandler<String>() {
            @Override
            public void handle(String data) {
                logInfo("--->>> getAccessToken uploadCosInfo onSuccess");
            }

            @Override
            public void onError(app.net.error.ApiException error) {
                logInfo("--->>> getAccessToken uploadCosInfo onFailure : " + error.toString());
            }
        });
    }

    public final void logInfo(String msg) {
        DebugLog.debugIfValid("HsTokenMgr", msg);
    }

    public final void logError(String msg) {
        DebugLog.error("HsTokenMgr", msg);
    }

    /**
     * Receives either the token text or an error message, never both for one request.
     */
    public interface TokenCallback {
        void onSuccess(String token);

        void onError(String error);
    }
}
