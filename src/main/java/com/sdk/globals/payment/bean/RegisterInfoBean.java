/*
 * Gson model with a single registerTime value from the device record. If the key is missing, the
 * long stays 0.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

/** Device record on the server (RegisterHelper). */
public class RegisterInfoBean {
    @SerializedName("registerTime")
    public long registerTime;

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    @Override
    public String toString() {
        // Prints the raw long value.
        return "RegisterInfoBean{" + "registerTime=" + registerTime + "}";
    }
}
