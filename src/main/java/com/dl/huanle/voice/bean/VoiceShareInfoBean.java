/*
 * Describes one share target as an app name, a package name and a Drawable icon, plus a sort
 * value, and implements BaseItemBean with a fixed item type of 1. It is built through its
 * constructor rather than from JSON, since none of its fields carry Gson annotations.
 */
package com.dl.huanle.voice.bean;

import android.graphics.drawable.Drawable;

import com.sdk.globals.payment.bean.BaseItemBean;

import app.util.strings.StringDecoder;

public class VoiceShareInfoBean implements BaseItemBean {

    public Drawable image;

    public int sort;

    public String appName;

    public String sharePackage;

    /**
     * The second argument is stored in sharePackage; sort is not set here and stays 0 until
     * setSort is called.
     */
    public VoiceShareInfoBean(String appName,String Package,Drawable image){
        this.sharePackage = Package;
        this.appName = appName;
        this.image = image;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getImage() {
        return image;
    }

    public String getSharePackage() {
        return sharePackage;
    }

    public int getSort() {
        return sort;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public void setSharePackage(String sharePackage) {
        this.sharePackage = sharePackage;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String toString() {
        return StringDecoder.decode("") + sharePackage + ""
                + StringDecoder.decode("") + appName + ""
                + StringDecoder.decode("") + image
                + StringDecoder.decode("") + sort + "";
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
