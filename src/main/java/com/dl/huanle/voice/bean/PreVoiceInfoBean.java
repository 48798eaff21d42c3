/*
 * A preset voice that Gson maps from JSON: an id, a name, a duration and two more voice ids. It
 * implements Serializable, so a whole instance can be put in an Intent or Bundle. getUrl builds an
 * address from the id alone.
 */
package com.dl.huanle.voice.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.util.strings.StringDecoder;

public class PreVoiceInfoBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("duration")
    public long duration;
    @SerializedName("voiceOneId")
    public int voiceOneId;
    @SerializedName("voiceTwoId")
    public int voiceTwoId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public int getVoiceOneId() {
        return voiceOneId;
    }

    public void setVoiceOneId(int voiceOneId) {
        this.voiceOneId = voiceOneId;
    }

    public int getVoiceTwoId() {
        return voiceTwoId;
    }

    public void setVoiceTwoId(int voiceTwoId) {
        this.voiceTwoId = voiceTwoId;
    }

    /**
     * Places the id between a fixed prefix and suffix, so id 12 gives the prefix, then "12", then
     * the suffix. Changing the id changes the address.
     */
    public String getUrl() {
        return StringDecoder.decode("") + getId() + StringDecoder.decode("");
    }

    /**
     * Prints a label and value for each of the five fields in declaration order.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") + id +
                StringDecoder.decode("") + name + "" +
                StringDecoder.decode("") + duration +
                StringDecoder.decode("") + voiceOneId +
                StringDecoder.decode("") + voiceTwoId + "";
    }
}
