/*
 * Holds shared VIP screen settings from common_config: a privacy text, the title and text for a
 * reback dialog, and three int switches for the sale dialog and the two payment methods. The
 * fields are public, and the getters and setters read and write them directly.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

public class VipCommonConfig
{
    @SerializedName(value = "vip_privacy_desc")
    public String vipPrivacyDesc;

    @SerializedName(value = "reback_dialog_title")
    public String reBackDialogTitle;

    @SerializedName(value = "reback_dialog_desc")
    public String reBackDialogDesc;

    /**
     * The class has an implicit no-arg constructor, so Gson runs these initializers, and an absent
     * key leaves 1 in this flag and in both pay flags.
     */
    @SerializedName(value = "use_sale_dialog")
    public int useSaleDialogType = 1;

    /**
     * The field name userWxPay differs from the key use_wx_pay; parsing follows the annotation,
     * not the name.
     */
    @SerializedName(value = "use_wx_pay")
    public int userWxPay = 1;

    @SerializedName(value = "use_ali_pay")
    public int useAliPay = 1;

    public String getReBackDialogDesc()
    {
        return reBackDialogDesc;
    }

    public String getReBackDialogTitle()
    {
        return reBackDialogTitle;
    }

    public int getUseAliPay()
    {
        return useAliPay;
    }

    public int getUseSaleDialogType()
    {
        return useSaleDialogType;
    }

    public int getUserWxPay()
    {
        return userWxPay;
    }

    public String getVipPrivacyDesc()
    {
        return vipPrivacyDesc;
    }

    public void setReBackDialogDesc(String reBackDialogDesc)
    {
        this.reBackDialogDesc = reBackDialogDesc;
    }

    public void setReBackDialogTitle(String reBackDialogTitle)
    {
        this.reBackDialogTitle = reBackDialogTitle;
    }

    public void setUseAliPay(int useAliPay)
    {
        this.useAliPay = useAliPay;
    }

    public void setUseSaleDialogType(int useSaleDialogType)
    {
        this.useSaleDialogType = useSaleDialogType;
    }

    public void setUserWxPay(int userWxPay)
    {
        this.userWxPay = userWxPay;
    }

    public void setVipPrivacyDesc(String vipPrivacyDesc)
    {
        this.vipPrivacyDesc = vipPrivacyDesc;
    }
}
