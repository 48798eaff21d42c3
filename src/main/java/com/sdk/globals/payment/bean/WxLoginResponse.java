/*
 * Gson model of a WeChat token reply that maps the keys openid, access_token and unionid onto
 * camelCase fields. Any key missing from the reply leaves its field null.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

/** Reply of the WeChat access_token request. */
public class WxLoginResponse {
    @SerializedName("openid")
    public String openId;

    /**
     * Only the annotation links the snake-case key access_token to this field; removing it would
     * leave the field null.
     */
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("unionid")
    public String unionId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    @Override
    public String toString() {
        // Prints all three fields in declaration order.
        return "WxLoginResponse{" + "openId=" + openId + ", " + "accessToken=" + accessToken + ", " + "unionId=" + unionId + "}";
    }
}
