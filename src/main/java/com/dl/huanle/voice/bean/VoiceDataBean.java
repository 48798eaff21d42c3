/*
 * Models a two-level voice catalogue that Gson builds from JSON. The root voiceList holds
 * first-level groups, each with an id, a name and its own voiceOneList of second-level items. Each
 * VoiceOneListBean repeats the voiceOneId key and adds its own id, name, image, URL, gold, VIP,
 * count and hot fields, plus an optional pre_voice_info object. VoiceRecommendData reuses the item
 * class for its recommendation lists, so changes to fields or keys here affect both payloads.
 * Items implement BaseItemBean and report an item type that callers can change.
 */
package com.dl.huanle.voice.bean;

import com.google.gson.annotations.SerializedName;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.util.strings.StringDecoder;

public class VoiceDataBean {
    @SerializedName("voiceList")
    public List<VoiceListBean> voiceList;

    public List<VoiceListBean> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<VoiceListBean> voiceList) {
        this.voiceList = voiceList;
    }

    /**
     * One first-level group; voiceOneList is null when its key is missing, so code that iterates
     * it must check for null first.
     */
    public static class VoiceListBean {

        @SerializedName("voiceOneId")
        public int voiceOneId;

        @SerializedName("voiceOneName")
        public String voiceOneName;

        /**
         * Items of this group, each of which also carries its own voiceOneId value from the JSON.
         */
        @SerializedName("voiceOneList")
        public List<VoiceOneListBean> voiceOneList;

        public int getVoiceOneId() {
            return voiceOneId;
        }

        public List<VoiceOneListBean> getVoiceOneList() {
            return voiceOneList;
        }

        public String getVoiceOneName() {
            return voiceOneName;
        }

        public void setVoiceOneId(int voiceOneId) {
            this.voiceOneId = voiceOneId;
        }

        public void setVoiceOneList(List<VoiceOneListBean> voiceOneList) {
            this.voiceOneList = voiceOneList;
        }

        public void setVoiceOneName(String voiceOneName) {
            this.voiceOneName = voiceOneName;
        }


        /**
         * Integer fields without an initializer default to 0 and strings to null when their key is
         * absent. voiceTwoIsVip, voiceTwoNeedSuperVip, isHot and voiceVipType are set to 0
         * explicitly, and voiceVipType is read from the vip_type key rather than a key that
         * matches its name.
         */
        public static class VoiceOneListBean implements BaseItemBean {

            @SerializedName("voiceOneId")
            public int voiceOneId;

            @SerializedName("voiceTwoGold")
            public int voiceTwoGold;

            @SerializedName("voiceTwoId")
            public int voiceTwoId;

            @SerializedName("voiceTwoImage")
            public String voiceTwoImage;

            @SerializedName("voiceTwoIsVip")
            public int voiceTwoIsVip = 0;


            @SerializedName("voiceTwoName")
            public String voiceTwoName;

            @SerializedName("voiceTwoNeedSuperVip")
            public int voiceTwoNeedSuperVip = 0;

            @SerializedName("voiceTwoUrl")
            public String voiceTwoUrl;

            /**
             * Mapped from the snake_case key voice_count, unlike the camelCase keys around it.
             */
            @SerializedName("voice_count")
            public int voice_count;

            @SerializedName("isHot")
            public int isHot = 0;

            /**
             * Nested object read from pre_voice_info; it stays null when that key is absent.
             */
            @SerializedName("pre_voice_info")
            public PreVoiceInfoBean prePlayVoice;

            @SerializedName("vip_type")
            public int voiceVipType = 0;

            public int bsqitemType = 1;

            @Override
            public int getItemType() {
                return bsqitemType;
            }

            public int getBsqitemType() {
                return bsqitemType;
            }

            public int getIsHot() {
                return isHot;
            }

            public PreVoiceInfoBean getPrePlayVoice() {
                return prePlayVoice;
            }

            public int getVoiceOneId() {
                return voiceOneId;
            }


            public int getVoiceTwoGold() {
                return voiceTwoGold;
            }

            public int getVoiceTwoId() {
                return voiceTwoId;
            }

            public String getVoiceTwoImage() {
                return voiceTwoImage;
            }

            public int getVoiceTwoIsVip() {
                return voiceTwoIsVip;
            }

            public String getVoiceTwoName() {
                return voiceTwoName;
            }

            public int getVoiceTwoNeedSuperVip() {
                return voiceTwoNeedSuperVip;
            }

            public String getVoiceTwoUrl() {
                return voiceTwoUrl;
            }

            public int getVoiceVipType() {
                return voiceVipType;
            }

            public int getVoice_count() {
                return voice_count;
            }

            public void setBsqitemType(int bsqitemType) {
                this.bsqitemType = bsqitemType;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public void setPrePlayVoice(PreVoiceInfoBean prePlayVoice) {
                this.prePlayVoice = prePlayVoice;
            }

            public void setVoiceOneId(int voiceOneId) {
                this.voiceOneId = voiceOneId;
            }


            public void setVoiceTwoGold(int voiceTwoGold) {
                this.voiceTwoGold = voiceTwoGold;
            }

            public void setVoiceTwoId(int voiceTwoId) {
                this.voiceTwoId = voiceTwoId;
            }

            public void setVoiceTwoImage(String voiceTwoImage) {
                this.voiceTwoImage = voiceTwoImage;
            }

            public void setVoiceTwoIsVip(int voiceTwoIsVip) {
                this.voiceTwoIsVip = voiceTwoIsVip;
            }

            public void setVoiceTwoName(String voiceTwoName) {
                this.voiceTwoName = voiceTwoName;
            }

            public void setVoiceTwoNeedSuperVip(int voiceTwoNeedSuperVip) {
                this.voiceTwoNeedSuperVip = voiceTwoNeedSuperVip;
            }

            public void setVoiceTwoUrl(String voiceTwoUrl) {
                this.voiceTwoUrl = voiceTwoUrl;
            }

            public void setVoiceVipType(int voiceVipType) {
                this.voiceVipType = voiceVipType;
            }

            public void setVoice_count(int voice_count) {
                this.voice_count = voice_count;
            }

            /**
             * Joins StringDecoder output with ten of the fields; voiceTwoNeedSuperVip,
             * voiceVipType and bsqitemType are not included. prePlayVoice contributes its own
             * toString, or the text null when it is absent.
             */
            @Override
            public String toString() {
                return StringDecoder.decode("") + voiceOneId
                        + StringDecoder.decode("") + voiceTwoGold
                        + StringDecoder.decode("") + voiceTwoId
                        + StringDecoder.decode("") + voiceTwoImage + ""
                        + StringDecoder.decode("") + voiceTwoIsVip
                        + StringDecoder.decode("") + voiceTwoName + ""
                        + StringDecoder.decode("") + voiceTwoUrl + ""
                        + StringDecoder.decode("") + voice_count
                        + StringDecoder.decode("") + isHot
                        + StringDecoder.decode("") + prePlayVoice + "";
            }
        }
    }
}
