/*
 * Holds one CosClient built from the region and credentials in ConfigManager's InitConfig. init
 * creates the client over HTTPS with a credential valid for 604800 seconds. getCosClient runs init
 * with the application context the first time it finds no client.
 */
package app.logging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.galbenex.bean.InitConfig;

import app.center.text.TextHelper;
import app.center.config.ConfigManager;
import app.core.base.common.AppConfig;
import app.cos.auth.core.provider.Credential;
import app.cos.client.core.CosClient;
import app.cos.client.core.CosConfig;

public class CosManager {

    public CosClient cosClient;

    /**
     * INSTANCE is created when getInstance first touches Holder, so JVM class initialization
     * yields a single instance.
     */
    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final CosManager INSTANCE = new CosManager();
    }

    public static CosManager getInstance() {
        return Holder.INSTANCE;
    }




    /**
     * Each call replaces cosClient, so calling it again picks up changed configuration.
     */
    public void init(Context context){
        InitConfig initConfig = ConfigManager.getConfig();
        String region = ConfigManager.getConfig().getCosRegion();
        CosConfig.Builder builder = new CosConfig.Builder();
        builder.setRegion(region);
        builder.setHttps(true);
        CosConfig config = builder.build();
        String secretID = TextHelper.getText("");
        String secretKey = TextHelper.getText("");
        // Only non-empty config values replace the TextHelper defaults, so a missing id or key
        // keeps the default.
        if (!TextUtils.isEmpty(initConfig.getSecretId())) {
            secretID = initConfig.getSecretId();
        }
        if (!TextUtils.isEmpty(initConfig.getSecretKey())) {
            secretKey = initConfig.getSecretKey();
        }
        // 有效期 604800 秒，即 7 天
        Credential credential = new Credential(
                secretID,
                secretKey,
                604800L
        );
        cosClient = new CosClient(context, config, credential);
    }


    public CosClient getCosClient(){
        // Lazy path for callers that never called init; it passes AppConfig.appContext as the
        // context.
        if (cosClient == null)
            init(AppConfig.appContext);
        return cosClient;
    }


}
