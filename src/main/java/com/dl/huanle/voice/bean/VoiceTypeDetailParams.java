/*
 * Holds one voice selection as a Serializable bean that Gson maps by the voiceInfo, voiceOneId and
 * vip_type JSON keys. The getters and setters only read and write the public fields, with no
 * checks.
 */
package com.dl.huanle.voice.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.util.strings.StringDecoder;

public class VoiceTypeDetailParams implements Serializable {

    @SerializedName("voiceInfo")
    public VoiceDataBean.VoiceListBean.VoiceOneListBean voiceInfo;

    @SerializedName("voiceOneId")
    public int voiceOneId;

    /**
     * The JSON key vip_type differs from the Java field name, so renaming this field leaves the
     * serialized key unchanged.
     */
    @SerializedName("vip_type")
    public int voiceVipType;

    public VoiceDataBean.VoiceListBean.VoiceOneListBean getVoiceInfo() {
        return voiceInfo;
    }

    public int getVoiceOneId() {
        return voiceOneId;
    }

    public int getVoiceVipType() {
        return voiceVipType;
    }

    public void setVoiceInfo(VoiceDataBean.VoiceListBean.VoiceOneListBean voiceInfo) {
        this.voiceInfo = voiceInfo;
    }

    public void setVoiceOneId(int voiceOneId) {
        this.voiceOneId = voiceOneId;
    }

    public void setVoiceVipType(int voiceVipType) {
        this.voiceVipType = voiceVipType;
    }

    @Override
    public String toString() {
        // Joins two decoded string pieces with voiceOneId and voiceInfo; voiceVipType is left out
        // of the text.
        return StringDecoder.decode("") +
                voiceOneId +
                StringDecoder.decode("") +
                voiceInfo +
                "";
    }
}
