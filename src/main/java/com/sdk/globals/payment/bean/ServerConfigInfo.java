/*
 * Top-level server configuration that Gson fills from one JSON object, where each of seven keys
 * maps to its own config bean. The getters hand out those beans as they are, so a key missing from
 * the response yields null. Callers must check for that null, or use helpers such as
 * RedPackageConfig.RedPackageHelper that substitute defaults. Each setter replaces a whole
 * section.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import app.center.text.TextHelper;

public class ServerConfigInfo
{
    @SerializedName(value = "price_config")
    public PriceConfig priceConfig;

    @SerializedName(value = "common_config")
    public VipCommonConfig commonConfig;

    @SerializedName(value = "guide_config")
    public VipGuideConfig guideConfig;

    @SerializedName(value = "user_function_config")
    public VipUserFunctionConfig userFunctionConfig;

    /**
     * Gson binds by the annotation value, so the field name can change, but the key
     * recent_open_user must match what the server sends.
     */
    @SerializedName(value = "recent_open_user")
    public RecentUserOpenVipConfig recentUserOpenVipConfig;

    @SerializedName(value = "user_comment")
    public UserCommentConfig userCommentConfig;

    @SerializedName(value = "red_package")
    public RedPackageConfig redPackageConfig;

    public VipCommonConfig getCommonConfig()
    {
        return commonConfig;
    }

    public VipGuideConfig getGuideConfig()
    {
        return guideConfig;
    }

    public PriceConfig getPriceConfig()
    {
        return priceConfig;
    }

    public RecentUserOpenVipConfig getRecentUserOpenVipConfig()
    {
        return recentUserOpenVipConfig;
    }

    public RedPackageConfig getRedPackageConfig()
    {
        return redPackageConfig;
    }

    public UserCommentConfig getUserCommentConfig()
    {
        return userCommentConfig;
    }

    public VipUserFunctionConfig getUserFunctionConfig()
    {
        return userFunctionConfig;
    }

    public void setCommonConfig(VipCommonConfig commonConfig)
    {
        this.commonConfig = commonConfig;
    }

    public void setGuideConfig(VipGuideConfig guideConfig)
    {
        this.guideConfig = guideConfig;
    }

    public void setPriceConfig(PriceConfig priceConfig)
    {
        this.priceConfig = priceConfig;
    }

    public void setRecentUserOpenVipConfig(RecentUserOpenVipConfig recentUserOpenVipConfig)
    {
        this.recentUserOpenVipConfig = recentUserOpenVipConfig;
    }

    public void setRedPackageConfig(RedPackageConfig redPackageConfig)
    {
        this.redPackageConfig = redPackageConfig;
    }

    public void setUserCommentConfig(UserCommentConfig userCommentConfig)
    {
        this.userCommentConfig = userCommentConfig;
    }

    public void setUserFunctionConfig(VipUserFunctionConfig userFunctionConfig)
    {
        this.userFunctionConfig = userFunctionConfig;
    }

    @Override
    public String toString()
    {
        // Only priceConfig and redPackageConfig appear, each rendered through its own toString;
        // StringBuilder.append prints a missing section as null.
        return new StringBuilder().append(TextHelper.decode("")).append(priceConfig).append(TextHelper.decode("")).append(redPackageConfig).append("").toString();
    }
}
