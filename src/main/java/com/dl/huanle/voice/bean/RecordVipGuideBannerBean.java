package com.dl.huanle.voice.bean;

/** A page of the record-VIP guide banner: a picture, with an optional text and voice id. */
public class RecordVipGuideBannerBean extends RecordUnLockInfo {

    public RecordVipGuideBannerBean(int imageId) {
        super(imageId);
    }

    public RecordVipGuideBannerBean(int imageId, String text, int voiceId) {
        super(imageId, text, voiceId);
    }
}
