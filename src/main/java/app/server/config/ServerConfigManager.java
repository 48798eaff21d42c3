/*
 * Keeps three app keys in static fields shared by every caller, fills them from the preference
 * cache when the class first loads, and replaces them when the server returns a new config.
 * refreshConfig throttles requests: a forced call goes straight to requestConfig, while an
 * unforced one is skipped within 10 seconds of the last attempt or 30 minutes of the last
 * successful response. requestConfig stamps the attempt time and fetches the config bean over
 * HTTP. On success it stamps the refresh time and hands the bean to updateConfig, which sets the
 * fields and saves them under the same preference names the static block reads. Request errors are
 * only logged.
 */
package app.server.config;

import android.annotation.SuppressLint;
import android.content.Context;

import app.hs.response.ServerConfigBean;

import app.device.util.DebugLog;
import app.device.util.PreferenceCache;
import app.startup.ApplicationHolder;
import app.net.api.HttpRequests;
import app.net.call.callback.ResponseCallback;
import app.net.call.error.ApiException;

/*
    服务器后台配置管理
 */
public class ServerConfigManager {

    /**
     * Null until a value has been stored, because the static block reads with a null default.
     */
    public static String appPublicKey;
    public static String appAccessKey;
    public static String secretAccessKey;

    /**
     * Both start at 0, so the first unforced refresh passes both checks, since the gap from 0 to
     * the current time is far beyond either window.
     */
    public long lastRequestTime;
    public long lastRefreshTime;

    // Restore the last saved configuration from preferences
    static {
        // Runs once, on first use of the class, through the application context held by
        // ApplicationHolder.
        Context context = ApplicationHolder.getInstance().getContext();
        appPublicKey = PreferenceCache.getInstance().get(context, "hs_sr_c_f_g_l_c_l", "a_p_k_y", null);
        appAccessKey = PreferenceCache.getInstance().get(context, "hs_sr_c_f_g_l_c_l", "a_k_k_y", null);
        secretAccessKey = PreferenceCache.getInstance().get(context, "hs_sr_c_f_g_l_c_l", "s_k_k_y", null);
    }

    /**
     * The holder class delays creating the singleton until getInstance first touches it, and JVM
     * class initialization makes exactly one instance.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ServerConfigManager instance = new ServerConfigManager();
    }

    public static ServerConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    public void updateConfig(ServerConfigBean hsServerConfigBean) {
        // A null bean leaves both the fields and the saved preferences as they were.
        if (hsServerConfigBean == null) {
            logInfo("--->>> updateConfig error hsServerConfigBean == null");
            return;
        }
        appPublicKey = hsServerConfigBean.getAppPublicKey();
        appAccessKey = hsServerConfigBean.getAppAccessKey();
        secretAccessKey = hsServerConfigBean.getSecretAccessKey();

        Context context = ApplicationHolder.getInstance().getContext();
        PreferenceCache.getInstance().put(context, "hs_sr_c_f_g_l_c_l", "a_p_k_y", appPublicKey);
        PreferenceCache.getInstance().put(context, "hs_sr_c_f_g_l_c_l", "a_k_k_y", appAccessKey);
        PreferenceCache.getInstance().put(context, "hs_sr_c_f_g_l_c_l", "s_k_k_y", secretAccessKey);
        logInfo("--->>> updateConfig success");
    }

    public void refreshConfig(boolean force) {
        logInfo("--->>> refreshConfig refresh : " + force);
        long currentTime = System.currentTimeMillis();
        if (force) {
            requestConfig();
            return;
        }

        // Math.abs also treats a timestamp ahead of the clock as recent. For example, with the
        // last attempt 5 s ago this returns, and with the attempt 60 s ago but the last success 20
        // minutes ago the next check returns.
        long intervalInMillis1 = Math.abs(lastRequestTime - currentTime);
        if (intervalInMillis1 < 10 * 1000) {
            logInfo("--->>> refreshConfig error lastRequestTime is in interval:" + (Math.abs(lastRequestTime - currentTime) / 1000L));
            return;
        }

        long intervalInMillis2 = Math.abs(lastRefreshTime - currentTime);
        if (intervalInMillis2 < 30 * 60 * 1000) {
            logInfo("--->>> refreshConfig error lastRefreshTime is in interval : " + (Math.abs(lastRefreshTime - currentTime) / 1000L));
            return;
        }

        requestConfig();
    }

    public final void requestConfig() {
        // Stamped before sending, so the 10-second window also covers attempts still in flight or
        // failed. lastRefreshTime only moves on success, so after a failure an unforced retry is
        // allowed again after 10 s.
        lastRequestTime = System.currentTimeMillis();
        logInfo("--->>> triggerGetConfig");
        HttpRequests.getInstance().sendRequestWithFlag("https://app-bucket.example/json/voice_config/app_update_info", null, new ResponseCallback<ServerConfigBean>() {
            @Override
            public void onSuccess(ServerConfigBean response) {
                logError("--->>> triggerGetConfig success : " + response);
                lastRefreshTime = System.currentTimeMillis();
                // A null response reaches updateConfig's null check, which logs it and changes
                // nothing.
                updateConfig(response);
            }

            @Override
            public void onError(ApiException error) {
                logInfo("--->>> triggerGetConfig error : " + error.getMessage());
            }
        }, ServerConfigBean.class, true);
    }

    public final void logInfo(String msg) {
        DebugLog.debugIfValid("HsServerConfigMgr", msg);
    }

    public final void logError(String msg) {
        DebugLog.error("HsServerConfigMgr", msg);
    }
}
