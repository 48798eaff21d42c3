/*
 * Holds two lists of VoiceDataBean second-level items that Gson reads from JSON: recommend_hot
 * goes into voiceOneHotList and recommend goes into voiceOneList. Either list is null when its key
 * is missing.
 */
package com.dl.huanle.voice.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.util.strings.StringDecoder;

public class VoiceRecommendData {

    @SerializedName("recommend_hot")
    public List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneHotList;

    @SerializedName("recommend")
    public List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneList;

    public List<VoiceDataBean.VoiceListBean.VoiceOneListBean> getVoiceOneHotList() {
        return voiceOneHotList;
    }

    public List<VoiceDataBean.VoiceListBean.VoiceOneListBean> getVoiceOneList() {
        return voiceOneList;
    }

    public void setVoiceOneHotList(List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneHotList) {
        this.voiceOneHotList = voiceOneHotList;
    }

    public void setVoiceOneList(List<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceOneList) {
        this.voiceOneList = voiceOneList;
    }

    /**
     * Includes only voiceOneList; the hot list is left out, and a null list appears as the text
     * null.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") + voiceOneList + "";
    }
}
