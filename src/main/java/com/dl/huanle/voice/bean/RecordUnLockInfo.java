/*
 * Holds one unlock entry: an image resource id, a text and a voice id. The one-argument
 * constructor leaves text as "" and voiceId as 0, and the three-argument one sets all three
 * fields.
 */
package com.dl.huanle.voice.bean;

public class RecordUnLockInfo {
    public RecordUnLockInfo(int imageId) {
        this.imageId = imageId;
    }

    public int imageId;
    /**
     * The "" default keeps getText non-null after the one-argument constructor; the three-argument
     * constructor or setText can still store null.
     */
    public String text = "";
    public int voiceId;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    public RecordUnLockInfo(int imageId, String text, int voiceId) {
        this.imageId = imageId;
        this.text = text;
        this.voiceId = voiceId;
    }
}
