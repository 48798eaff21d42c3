/*
 * One delay choice for voice playback, counted in seconds, used as a type-1 list item.
 */
package com.dl.huanle.voice.bean;

import com.sdk.globals.payment.bean.BaseItemBean;

import app.util.strings.StringDecoder;

public class DelayVoicePlayInfoBean implements BaseItemBean {
    public DelayVoicePlayInfoBean(int playTime) {
        this.second = playTime;
    }

    public int second;
    public String text;


    public int getSecond() {
        return second;
    }

    /**
     * -1 returns a fixed label of its own. Any other value returns the number followed by a
     * suffix, so 5 gives "5" plus that suffix.
     */
    public String getText() {
        if (second == -1) {
            return StringDecoder.decode("");
        }
        return second + StringDecoder.decode("");
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
