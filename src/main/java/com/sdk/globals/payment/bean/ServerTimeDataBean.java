/*
 * Wraps a server time response: the nested data object and a separate sysTime2 string, both bound
 * by Gson under their JSON keys.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import app.center.text.TextHelper;

public class ServerTimeDataBean
{
    @SerializedName(value = "data")
    public ServerTimeDetailBean data;
    @SerializedName(value = "sysTime2")
    public String sysTime2;

    public ServerTimeDetailBean getData()
    {
        return data;
    }

    public String getSysTime2()
    {
        return sysTime2;
    }

    public void setData(ServerTimeDetailBean data)
    {
        this.data = data;
    }

    public void setSysTime2(String sysTime2)
    {
        this.sysTime2 = sysTime2;
    }

    @Override
    public String toString()
    {
        // Only data is printed; sysTime2 is left out.
        return new StringBuilder().append(TextHelper.decode("")).append(data).append("").toString();
    }
}
