/*
 * Holds one VIP feature entry with a name, an image URL, an item id that serves as its item type
 * and a function id that picks a local icon.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;
import com.sdk.payment.R;

import sdk.core.PaymentSdk;

public class VipFunctionItemBean implements BaseItemBean
{
    @SerializedName(value = "image_url")
    public String imageUrl;

    @SerializedName(value = "name")
    public String name;

    @SerializedName("itemId")
    public int itemId = 1;

    @SerializedName("functionId")
    public int functionId;

    public int getFunctionId()
    {
        return functionId;
    }

    public int getIconResourceId()
    {
        // Looks up functionId in the icon id table from the SDK payment config at call time, so
        // later changes to that table affect later calls.
        int res = PaymentSdk.getInstance().getPaymentConfig().getVipItemIconIds().get(functionId);
        // A lookup result of -1 falls back to the pay_wx_icon drawable, and any other value,
        // including 0, is returned as it is.
        return res == -1 ? R.drawable.pay_wx_icon : res;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public int getItemId()
    {
        return itemId;
    }

    @Override
    public int getItemType()
    {
        // The item type equals itemId, so setItemId also changes the value reported here.
        return itemId;
    }

    public String getName()
    {
        return name;
    }

    public void setFunctionId(int functionId)
    {
        this.functionId = functionId;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setItemId(int itemId)
    {
        this.itemId = itemId;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
