package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** user_function_config of the server config: VIP functions shown on the pay page, guide page and guide dialog. */
public class VipUserFunctionConfig {

    @SerializedName("list")
    public ArrayList<VipFunctionDetailBean> list;

    @SerializedName("guide")
    public ArrayList<VipFunctionDetailBean> guide;

    @SerializedName("functions")
    public ArrayList<VipFunctionDetailBean> functions;

    public ArrayList<VipFunctionDetailBean> getList() {
        return list;
    }

    public ArrayList<VipFunctionDetailBean> getGuide() {
        return guide;
    }

    public ArrayList<VipFunctionDetailBean> getFunctions() {
        return functions;
    }

    /** One function: image_url, name, itemId, functionId. */
    public static class VipFunctionDetailBean extends VipFunctionItemBean {
    }
}
