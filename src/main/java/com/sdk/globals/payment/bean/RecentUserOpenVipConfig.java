package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** recent_open_user of the server config: lines about users who just bought VIP. */
public class RecentUserOpenVipConfig {

    @SerializedName("list")
    public ArrayList<String> list;

    public ArrayList<String> getList() {
        return list;
    }
}
