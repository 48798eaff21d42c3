/*
 * One of the user's own voice recordings, shown as a type-1 list item. The constructor sets the
 * title and file path. Duration and remaining time start at 0 until their setters run, and
 * clickState starts at 1.
 */
package com.dl.huanle.voice.bean;

import com.sdk.globals.payment.bean.BaseItemBean;

public class MineVoiceInfoBean implements BaseItemBean {
    public MineVoiceInfoBean(String name, String path) {
        this.title = name;
        this.path = path;
    }

    public String title;
    public String path;
    public long duration;
    public long remainTime;
    /**
     * Starts at 1 until setClickState changes it; the meaning of each value is up to the code that
     * reads it.
     */
    public int clickState = 1;


    public int getClickState() {
        return clickState;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public String getTitle() {
        return title;
    }

    public void setClickState(int clickState) {
        this.clickState = clickState;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
