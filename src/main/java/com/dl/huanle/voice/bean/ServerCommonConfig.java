/*
 * Holds server-supplied settings that Gson fills from JSON keys such as vip_open, splash_type and
 * free_count. Integer flags have initializers, so a key missing from the JSON keeps its default,
 * while the list fields stay null. findValueByKey turns the free_count entries into a lookup by
 * key, and isPackageFreeState reduces voice_package_free_state to a boolean.
 */
package com.dl.huanle.voice.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import app.device.util.DebugLog;
import app.util.strings.StringDecoder;

public class ServerCommonConfig {

    @SerializedName("vip_open")
    public int vipOpen = 1;

    @SerializedName("force_vip")
    public int forceVip = 0;

    @SerializedName("vip_short_cut")
    public int isOpenVipShortCut = 1;

    @SerializedName("splash_type")
    public int splashType = 1;

    @SerializedName("ad_close_channel")
    public ArrayList<String> adCloseChannelList;

    @SerializedName("ad_show_time")
    public ArrayList<String> adShowTime;

    @SerializedName("free_count")
    public ArrayList<FreeCountConfig> freeCountConfig;

    @SerializedName("shenhe_channel")
    public ArrayList<String> shenHeChannelList;

    @SerializedName("is_close_tt")
    public ArrayList<String> isCloseTtEvent;

    @SerializedName("voice_package_free_state")
    public int voicePackageFreeState = 1;

    /**
     * Scans freeCountConfig in order and returns the value of the first entry whose key equals the
     * argument, so with duplicate keys the earliest entry wins. Returns null when the list is
     * absent or empty, or when nothing matches. TextUtils.equals treats two nulls as equal, so a
     * null key matches an entry whose key is null.
     */
    public String findValueByKey(String key) {
        if (freeCountConfig == null || freeCountConfig.size() == 0) {
            return null;
        }
        for (FreeCountConfig c : freeCountConfig) {
            // Each entry is logged before it is compared, which calls FreeCountConfig.toString
            // once per scanned item.
            DebugLog.logDebug(StringDecoder.decode("") + c + StringDecoder.decode("")
                    + key);
            if (TextUtils.equals(key, c.key)) {
                return c.value;
            }
        }
        return null;
    }

    public int getVipOpen() {
        return vipOpen;
    }

    public int getIsOpenVipShortCut() {
        return isOpenVipShortCut;
    }

    public int getSplashAdType() {
        return splashType;
    }

    public ArrayList<String> getAdShowTime() {
        return adShowTime;
    }

    public int getForceVip() {
        return forceVip;
    }

    public ArrayList<String> getAdCloseChannelList() {
        return adCloseChannelList;
    }

    public void setAdCloseChannelList(ArrayList<String> adCloseChannelList) {
        this.adCloseChannelList = adCloseChannelList;
    }


    public ArrayList<String> getShenHeChannelList() {
        return shenHeChannelList;
    }


    public ArrayList<String> isCloseTtEvent() {
        return isCloseTtEvent;
    }

    /**
     * Only the exact value 1 gives true; since the field defaults to 1, a response without the key
     * reads as true.
     */
    public boolean isPackageFreeState() {
        return voicePackageFreeState == 1;
    }


    public static class FreeCountConfig implements Serializable {

        @SerializedName("key")
        public String key = null;

        @SerializedName("value")
        public String value = null;

        @Override
        public String toString() {
            return StringDecoder.decode("") + key + ""
                    + StringDecoder.decode("") + value + "";
        }
    }
}
