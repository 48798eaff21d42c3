/*
 * Gson model of the WeChat prepay reply, holding the seven values a PayReq needs under WeChat's
 * lowercase keys. Every value, timestamp included, is kept as the string received. Nothing here
 * checks or computes the sign.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

/** WeChat prepay reply: the fields of a PayReq. */
public class PaymentResponse {
    @SerializedName("appid")
    public String appid;

    @SerializedName("partnerid")
    public String partnerid;

    @SerializedName("prepayid")
    public String prepayid;

    @SerializedName("package")
    public String packageInfo;

    @SerializedName("noncestr")
    public String noncestr;

    /**
     * Kept as a string, so no number parsing happens here.
     */
    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("sign")
    public String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(String packageInfo) {
        this.packageInfo = packageInfo;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order; a null field prints as "null".
        return "PaymentResponse{" + "appid=" + appid + ", " + "partnerid=" + partnerid + ", " + "prepayid=" + prepayid + ", " + "packageInfo=" + packageInfo + ", " + "noncestr=" + noncestr + ", " + "timestamp=" + timestamp + ", " + "sign=" + sign + "}";
    }
}
