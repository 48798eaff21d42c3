/*
 * Gson-mapped record of a scene string and a list of app id strings, read from the JSON keys "sce"
 * and "aid".
 */
package com.galbenex.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.center.text.TextHelper;

public class FunctionCloseInfo {
    @SerializedName("aid")
    public List<String> appid;
    @SerializedName("sce")
    public String scene;

    public List<String> getAppid() {
        return appid;
    }

    public String getScene() {
        return scene;
    }

    public void setAppid(List<String> appid) {
        this.appid = appid;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String toString() {
        return TextHelper.getText("") + this.scene + "" + TextHelper.getText("") + this.appid + "";
    }
}
