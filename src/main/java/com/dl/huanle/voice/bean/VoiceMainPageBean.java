/*
 * Holds a voiceList of top-level voice entries that Gson reads from JSON, each with an id, a name,
 * a URL and a vip_type value. Its VoiceListBean is a separate class from
 * VoiceDataBean.VoiceListBean, even though both read voiceOneId and voiceOneName, and this one
 * implements BaseItemBean.
 */
package com.dl.huanle.voice.bean;

import com.google.gson.annotations.SerializedName;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

public class VoiceMainPageBean {

    @SerializedName("voiceList")
    public List<VoiceListBean> voiceList;

    public List<VoiceListBean> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<VoiceListBean> voiceList) {
        this.voiceList = voiceList;
    }

    public static class VoiceListBean implements BaseItemBean {

        /**
         * Gson can call this no-argument constructor, so the vipType initializer of 0 stays in
         * effect when vip_type is missing.
         */
        public VoiceListBean() {
        }

        @SerializedName("voiceOneId")
        public int voiceOneId;

        @SerializedName("voiceOneName")
        public String voiceOneName;

        @SerializedName("voiceOneUrl")
        public String voiceOneUrl;

        @SerializedName("vip_type")
        public int vipType = 0;


        public int getVipType() {
            return vipType;
        }

        public int getVoiceOneId() {
            return voiceOneId;
        }

        public String getVoiceOneName() {
            return voiceOneName;
        }

        public String getVoiceOneUrl() {
            return voiceOneUrl;
        }

        public void setVoiceOneId(int voiceOneId) {
            this.voiceOneId = voiceOneId;
        }

        public void setVoiceOneName(String voiceOneName) {
            this.voiceOneName = voiceOneName;
        }

        public void setVoiceOneUrl(String voiceOneUrl) {
            this.voiceOneUrl = voiceOneUrl;
        }

        /**
         * Returns 1 for every instance.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
