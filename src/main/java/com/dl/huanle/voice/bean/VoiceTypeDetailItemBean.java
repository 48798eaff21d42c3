/*
 * Represents one voice item. Gson fills id, name, url, duration and the two parent ids from JSON,
 * while remainTime, path, isDownLoad, position, clickState and itemType are otherwise set through
 * setters or by direct field access. The item type reported through BaseItemBean comes from
 * itemType, and getUrl derives its string from the id.
 */
package com.dl.huanle.voice.bean;

import com.google.gson.annotations.SerializedName;
import com.sdk.globals.payment.bean.BaseItemBean;

import app.util.strings.StringDecoder;

public class VoiceTypeDetailItemBean implements BaseItemBean {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("duration")
    public long duration;


    @SerializedName("voiceOneId")
    public int voiceOneId;

    /**
     * Defaults to -1 rather than 0, so an item read without a voiceTwoId key can be told apart
     * from one whose id is 0.
     */
    @SerializedName("voiceTwoId")
    public int voiceTwoId= -1;

    public long remainTime;

    public String path;

    /**
     * Has no accessor, so callers read and write the field directly.
     */
    public boolean isDownLoad = false;

    public int position;

    public int clickState = 1;

    public void setClickState(int clickState) {
        this.clickState = clickState;
    }

    public int getClickState() {
        return clickState;
    }

    public long getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    /**
     * Defaults to 1; getItemType returns this value, so setItemType changes the type an item
     * reports.
     */
    public int itemType= 1;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }


    // Built from the id; the stored url field is not used here.
    public String getUrl() {
        // Because it goes through getId, a later setId changes the returned string.
        return StringDecoder.decode("")
                + getId() + StringDecoder.decode("");
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVoiceOneId() {
        return voiceOneId;
    }

    public int getVoiceTwoId() {
        return voiceTwoId;
    }

    public void setVoiceOneId(int voiceOneId) {
        this.voiceOneId = voiceOneId;
    }

    public void setVoiceTwoId(int voiceTwoId) {
        this.voiceTwoId = voiceTwoId;
    }

    @Override
    public String toString() {
        // Joins StringDecoder output with eleven fields, including the stored url and isDownLoad;
        // itemType is not included.
        return StringDecoder.decode("") + id
                + StringDecoder.decode("") + name + ""
                + StringDecoder.decode("") + url + ""
                + StringDecoder.decode("") + duration
                + StringDecoder.decode("") + voiceOneId
                + StringDecoder.decode("") + voiceTwoId
                + StringDecoder.decode("") + remainTime
                + StringDecoder.decode("") + path + ""
                + StringDecoder.decode("") + position
                + StringDecoder.decode("") + clickState
                + StringDecoder.decode("") + isDownLoad + "";
    }
}
