/*
 * Collects the payment SDK settings. The fixed values (host, app id, channel, storage location,
 * login switches, WeChat ids, event listener) are written only by the Builder. Marketing ads,
 * price, guide and red package configs have public setters so they can be filled in later. The
 * Builder writes straight into one instance, and build returns that same instance. Defaults: both
 * resource ids -1; back arrow, account login and account register on; every other switch off;
 * strings and nested configs null.
 */
package com.sdk.globals.payment.bean;

import android.util.SparseIntArray;

import com.galbenex.bean.MarketingAdsConfig;

import paysdk.core.pay.vip.callback.CodeCallback;

/** Settings of the payment SDK, made by ApplicationBootstrap through the Builder; prices etc. come from the server later. */
public class PaymentConfig {

    private String host;
    private String appId;
    private String channel;
    /**
     * -1 means no resource. setGuidePageResource sets this id and the music id together.
     */
    private int guidePageVideoResourceId = -1;
    private int guidePageMusicResourceId = -1;
    private String cosHost;
    private String cosBucketName;
    private String cosRegion;
    private boolean useThirdLogin;
    /**
     * True by default, like openAccountLogin and openAccountRegister; the other boolean switches
     * default to false.
     */
    private boolean showArrowBackImg = true;
    private boolean registerSaveAccount;
    private boolean openAccountLogin = true;
    private boolean openAccountLoginRightEnter;
    private boolean openAccountRegister = true;
    private boolean quickLogin;
    private String serverConfig;
    private String wxAppId;
    private String wxSecret;
    private String wxExtra;
    private CodeCallback eventListener;
    private MarketingAdsConfig marketingAdsConfig;
    /**
     * The anonymous subclass overrides get(int) so that a missing key returns -1 instead of
     * SparseIntArray's usual 0, while get(key, default) still honours its own default. Callers
     * fill the array through the getter: after put(3, id), get(3) returns id and get(4) returns
     * -1.
     */
    private final SparseIntArray vipItemIconIds = new SparseIntArray() {
        @Override
        public int get(int key) {
            return get(key, -1);
        }
    };

    /**
     * Null until setPriceConfig is called, and the same holds for the guide and red package
     * configs, so readers must handle null.
     */
    private PriceConfig priceConfig;
    private VipGuideConfig guideConfig;
    private RedPackageConfig redPackageConfig;

    public String getHost() {
        return host;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public int getGuidePageVideoResourceId() {
        return guidePageVideoResourceId;
    }

    public int getGuidePageMusicResourceId() {
        return guidePageMusicResourceId;
    }

    public String getCosHost() {
        return cosHost;
    }

    public String getCosBucketName() {
        return cosBucketName;
    }

    public String getCosRegion() {
        return cosRegion;
    }

    public boolean isUseThirdLogin() {
        return useThirdLogin;
    }

    public boolean isShowArrowBackImg() {
        return showArrowBackImg;
    }

    public boolean isRegisterSaveAccount() {
        return registerSaveAccount;
    }

    public boolean isOpenAccountLogin() {
        return openAccountLogin;
    }

    public boolean isOpenAccountLoginRightEnter() {
        return openAccountLoginRightEnter;
    }

    public boolean isOpenAccountRegister() {
        return openAccountRegister;
    }

    public boolean isQuickLogin() {
        return quickLogin;
    }

    public String getServerConfig() {
        return serverConfig;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public String getWxExtra() {
        return wxExtra;
    }

    public CodeCallback getEventListener() {
        return eventListener;
    }

    public MarketingAdsConfig getMarketingAdsConfig() {
        return marketingAdsConfig;
    }

    public void setMarketingAdsConfig(MarketingAdsConfig marketingAdsConfig) {
        this.marketingAdsConfig = marketingAdsConfig;
    }

    /** Icon per VIP function id; -1 when none was set. */
    public SparseIntArray getVipItemIconIds() {
        return vipItemIconIds;
    }

    public PriceConfig getPriceConfig() {
        return priceConfig;
    }

    public void setPriceConfig(PriceConfig priceConfig) {
        this.priceConfig = priceConfig;
    }

    public VipGuideConfig getGuideConfig() {
        return guideConfig;
    }

    public void setGuideConfig(VipGuideConfig guideConfig) {
        this.guideConfig = guideConfig;
    }

    public RedPackageConfig getRedPackageConfig() {
        return redPackageConfig;
    }

    public void setRedPackageConfig(RedPackageConfig redPackageConfig) {
        this.redPackageConfig = redPackageConfig;
    }

    /**
     * Each setter writes into the shared instance and returns this, so calls can be chained.
     */
    public static class Builder {
        /**
         * One instance per Builder; build hands it out without copying it.
         */
        private final PaymentConfig config = new PaymentConfig();

        public Builder setHost(String host) {
            config.host = host;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        /**
         * Sets both resource ids in one call; pass -1 for either one to leave it unset.
         */
        public Builder setGuidePageResource(int videoResId, int musicResId) {
            config.guidePageVideoResourceId = videoResId;
            config.guidePageMusicResourceId = musicResId;
            return this;
        }

        public Builder setCosHost(String cosHost) {
            config.cosHost = cosHost;
            return this;
        }

        public Builder setCosBucketName(String cosBucketName) {
            config.cosBucketName = cosBucketName;
            return this;
        }

        public Builder setCosRegion(String cosRegion) {
            config.cosRegion = cosRegion;
            return this;
        }

        public Builder setUseThirdLogin(boolean useThirdLogin) {
            config.useThirdLogin = useThirdLogin;
            return this;
        }

        public Builder setShowArrowBackImg(boolean show) {
            config.showArrowBackImg = show;
            return this;
        }

        public Builder setRegisterSaveAccount(boolean save) {
            config.registerSaveAccount = save;
            return this;
        }

        public Builder setOpenAccountLogin(boolean open) {
            config.openAccountLogin = open;
            return this;
        }

        public Builder setOpenAccountLoginRightEnter(boolean open) {
            config.openAccountLoginRightEnter = open;
            return this;
        }

        public Builder setOpenAccountRegister(boolean open) {
            config.openAccountRegister = open;
            return this;
        }

        public Builder isQuickLogin(boolean quickLogin) {
            config.quickLogin = quickLogin;
            return this;
        }

        public Builder setServerConfig(String serverConfig) {
            config.serverConfig = serverConfig;
            return this;
        }

        /**
         * Replaces all three WeChat values on each call, so a null argument clears its value.
         */
        public Builder setWxAppId(String appId, String secret, String extra) {
            config.wxAppId = appId;
            config.wxSecret = secret;
            config.wxExtra = extra;
            return this;
        }

        public Builder setEventListener(CodeCallback listener) {
            config.eventListener = listener;
            return this;
        }

        /**
         * Returns the Builder's own instance: setters called after build still change it, and two
         * build calls return the same object.
         */
        public PaymentConfig build() {
            return config;
        }
    }
}
