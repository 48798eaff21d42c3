/*
 * Serializable pair of an app's name and package name, which Gson maps from the JSON keys "ne" and
 * "pkg".
 */
package com.galbenex.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.center.text.TextHelper;

public class APIF implements Serializable {
    @SerializedName("pkg")
    public String appPackageName;
    @SerializedName("ne")
    public String appName;

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String toString() {
        // Joins the two fields between text pieces from TextHelper; a field that is null prints as
        // the word null.
        return TextHelper.getText("") + this.appName + "" + TextHelper.getText("") + this.appPackageName + "";
    }
}
