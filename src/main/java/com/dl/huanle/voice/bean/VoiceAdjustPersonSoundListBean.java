/*
 * Wraps a soundEffectsList of sound-effect entries that Gson reads from JSON. Each
 * AdjustPersonSoundInfoBean carries an id, a name, an imageResId number, two VIP-related integers,
 * a type and a speaker string, each with a getter and a setter. The entries implement
 * BaseItemBean, so they can be passed to code that works on that interface.
 */
package com.dl.huanle.voice.bean;

import com.google.gson.annotations.SerializedName;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.util.strings.StringDecoder;

public class VoiceAdjustPersonSoundListBean {

    @SerializedName("soundEffectsList")
    public List<AdjustPersonSoundInfoBean> soundEffectsList;

    public List<AdjustPersonSoundInfoBean> getSoundEffectsList() {
        return soundEffectsList;
    }

    public void setSoundEffectsList(List<AdjustPersonSoundInfoBean> soundEffectsList) {
        this.soundEffectsList = soundEffectsList;
    }

    /**
     * Fields without an initializer take Java defaults when their key is missing: 0 for id,
     * imageResId and soundEffectsIsVip, and null for name and speaker. voiceNeedSuperVip keeps 0
     * and type keeps 1.
     */
    public static class AdjustPersonSoundInfoBean implements BaseItemBean {

        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("imageResId")
        public int imageResId;

        @SerializedName("voiceNeedSuperVip")
        public int voiceNeedSuperVip = 0;

        @SerializedName("soundEffectsIsVip")
        public int soundEffectsIsVip;

        @SerializedName("type")
        public int type = 1;

        @SerializedName("speaker")
        public String speaker;

        public int getId() {
            return id;
        }

        public int getImageResId() {
            return imageResId;
        }

        public String getName() {
            return name;
        }

        public int getSoundEffectsIsVip() {
            return soundEffectsIsVip;
        }

        public String getSpeaker() {
            return speaker;
        }

        public int getType() {
            return type;
        }

        public int getVoiceNeedSuperVip() {
            return voiceNeedSuperVip;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageResId(int imageResId) {
            this.imageResId = imageResId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSoundEffectsIsVip(int soundEffectsIsVip) {
            this.soundEffectsIsVip = soundEffectsIsVip;
        }

        public void setSpeaker(String speaker) {
            this.speaker = speaker;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVoiceNeedSuperVip(int voiceNeedSuperVip) {
            this.voiceNeedSuperVip = voiceNeedSuperVip;
        }

        /**
         * Joins StringDecoder output with all seven fields in declaration order; a null name or
         * speaker appears as the text null.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("") + id
                    + StringDecoder.decode("") + name + ""
                    + StringDecoder.decode("") + imageResId
                    + StringDecoder.decode("") + voiceNeedSuperVip
                    + StringDecoder.decode("") + soundEffectsIsVip
                    + StringDecoder.decode("") + type
                    + StringDecoder.decode("") + speaker + "";
        }

        /**
         * Returns the constant 1 for every instance and does not read the type field, so setType
         * leaves the reported item type unchanged.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
