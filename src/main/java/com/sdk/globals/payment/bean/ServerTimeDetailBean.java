/*
 * Gson model holding currentTime from the data part of the server time reply. A reply without that
 * key reads as 0.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

/** data part of the server time reply. */
public class ServerTimeDetailBean {
    @SerializedName("currentTime")
    public long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public String toString() {
        // Prints the raw long value.
        return "ServerTimeDetailBean{" + "currentTime=" + currentTime + "}";
    }
}
