/*
 * Holds the VIP price settings that Gson binds from the price_config JSON keys, with plain getters
 * and setters over public fields. The constructor fills every price except jianLouPrices, and it
 * copies constPrice into originalConstPrice, so originalConstPrice keeps the first price after
 * setConstPrice changes the current one. getIsShowPriceBtn turns the int show flag into a boolean,
 * and toString joins the prices into one string.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import app.center.text.TextHelper;

public class PriceConfig
{
    /**
     * Only the value 2 makes getIsShowPriceBtn return true; the default 1, and any other value
     * such as 0, count as hidden.
     */
    @SerializedName(value = "is_show_price_btn")
    public int isShowPriceBtn = 1;//是否显示VIP价格 1 不显示 2. 显示

    @SerializedName(value = "const_price")
    public float constPrice;
    @SerializedName(value = "pre_const_price")
    public float preConstPrice;

    /**
     * Baseline copy of constPrice that only the constructor and setOriginalConstPrice write, so
     * setConstPrice does not keep it in step.
     */
    @SerializedName(value = "original_const_price")
    public float originalConstPrice;

    @SerializedName(value = "one_year_price")
    public float oneYearPrice;
    @SerializedName(value = "pre_one_year_price")
    public float preOneYearPrice;

    @SerializedName(value = "one_month_price")
    public float oneMonthPrice;
    @SerializedName(value = "pre_one_month_price")
    public float preOneMonthPrice;

    /**
     * This is not a constructor argument, so an object built with the constructor holds 0 here
     * until setJianLouPrices or the JSON supplies a value.
     */
    @SerializedName(value = "jian_lou_price")
    public float jianLouPrices;
    @SerializedName(value = "limit_offers_prices")
    public float limitOffersPrices;

    public PriceConfig(float constPrice, float preConstPrice, float oneYearPrice, float preOneYearPrice, float oneMonthPrice, float preOneMonthPrice, float limitOffers)
    {
        this.constPrice = constPrice;
        // Seeding both fields from the same argument means that building with 19.9f and then
        // calling setConstPrice(9.9f) still leaves getOriginalConstPrice at 19.9f.
        this.originalConstPrice = constPrice;

        this.preConstPrice = preConstPrice;
        this.oneYearPrice = oneYearPrice;
        this.preOneYearPrice = preOneYearPrice;
        this.oneMonthPrice = oneMonthPrice;
        this.preOneMonthPrice = preOneMonthPrice;
        this.limitOffersPrices = limitOffers;
    }

    public float getConstPrice()
    {
        return constPrice;
    }

    public boolean getIsShowPriceBtn()
    {
        return isShowPriceBtn == 2;
    }

    public float getJianLouPrices()
    {
        return jianLouPrices;
    }

    public float getLimitOffersPrices()
    {
        return limitOffersPrices;
    }

    public float getOneMonthPrice()
    {
        return oneMonthPrice;
    }

    public float getOneYearPrice()
    {
        return oneYearPrice;
    }

    public float getOriginalConstPrice()
    {
        return originalConstPrice;
    }

    public float getPreConstPrice()
    {
        return preConstPrice;
    }

    public float getPreOneMonthPrice()
    {
        return preOneMonthPrice;
    }

    public float getPreOneYearPrice()
    {
        return preOneYearPrice;
    }

    public void setConstPrice(float constPrice)
    {
        this.constPrice = constPrice;
    }

    public void setIsShowPriceBtn(int isShowPriceBtn)
    {
        this.isShowPriceBtn = isShowPriceBtn;
    }

    public void setJianLouPrices(float jianLouPrices)
    {
        this.jianLouPrices = jianLouPrices;
    }

    public void setLimitOffersPrices(float limitOffersPrices)
    {
        this.limitOffersPrices = limitOffersPrices;
    }

    public void setOneMonthPrice(float oneMonthPrice)
    {
        this.oneMonthPrice = oneMonthPrice;
    }

    public void setOneYearPrice(float oneYearPrice)
    {
        this.oneYearPrice = oneYearPrice;
    }

    public void setOriginalConstPrice(float originalConstPrice)
    {
        this.originalConstPrice = originalConstPrice;
    }

    public void setPreConstPrice(float preConstPrice)
    {
        this.preConstPrice = preConstPrice;
    }

    public void setPreOneMonthPrice(float preOneMonthPrice)
    {
        this.preOneMonthPrice = preOneMonthPrice;
    }

    public void setPreOneYearPrice(float preOneYearPrice)
    {
        this.preOneYearPrice = preOneYearPrice;
    }

    @Override
    public String toString()
    {
        // Appends all nine prices in a fixed order, each after a TextHelper.decode piece;
        // jianLouPrices comes before preOneMonthPrice here, which differs from the field order.
        return new StringBuilder().append(TextHelper.decode("")).append(constPrice).append(TextHelper.decode("")).append(originalConstPrice).append(TextHelper.decode("")).append(preConstPrice).append(TextHelper.decode("")).append(oneYearPrice).append(TextHelper.decode("")).append(preOneYearPrice).append(TextHelper.decode("")).append(oneMonthPrice).append(TextHelper.decode("")).append(jianLouPrices).append(TextHelper.decode("")).append(preOneMonthPrice).append(TextHelper.decode("")).append(limitOffersPrices).append("").toString();
    }
}
