/*
 * Carries one complaint report for Gson to map to and from JSON. The data is three image URLs, a
 * phone number, advice text, commit time, complaint type, device info and user id. Each
 * @SerializedName fixes the JSON key, so renaming a Java field leaves the wire format alone, while
 * changing an annotation value changes it. The accessors do no checks, so any field may be null.
 * toString joins a label and the value of each of the nine fields in declaration order, and null
 * values print as "null".
 */
package com.dl.huanle.voice.bean;

import com.google.gson.annotations.SerializedName;

import app.util.strings.StringDecoder;

public class ComplainReportCommitInfo {

    /**
     * The JSON key differs from the field name: "firstImageUrl" fills firstImageAccessUrl, and the
     * second and third image fields follow the same pattern.
     */
    @SerializedName("firstImageUrl")
    public String firstImageAccessUrl;
    @SerializedName("secondImageUrl")
    public String secondImageAccessUrl;
    @SerializedName("thirdImageUrl")
    public String thirdImageAccessUrl;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("advice")
    public String advice;
    @SerializedName("commitTime")
    public String commitTime;
    /**
     * This key and the two below it are snake_case while the others are camelCase; Gson matches
     * keys exactly, so the server must use these spellings.
     */
    @SerializedName("complain_type")
    public String complainType;
    @SerializedName("device_info")
    public String deviceInfo;
    @SerializedName("user_id")
    public String userId;


    public String getAdvice() {
        return advice;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public String getComplainType() {
        return complainType;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getFirstImageAccessUrl() {
        return firstImageAccessUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSecondImageAccessUrl() {
        return secondImageAccessUrl;
    }

    public String getThirdImageAccessUrl() {
        return thirdImageAccessUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setFirstImageAccessUrl(String firstImageAccessUrl) {
        this.firstImageAccessUrl = firstImageAccessUrl;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSecondImageAccessUrl(String secondImageAccessUrl) {
        this.secondImageAccessUrl = secondImageAccessUrl;
    }

    public void setThirdImageAccessUrl(String thirdImageAccessUrl) {
        this.thirdImageAccessUrl = thirdImageAccessUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + firstImageAccessUrl + "" +
                StringDecoder.decode("") + secondImageAccessUrl + "" +
                StringDecoder.decode("") + thirdImageAccessUrl + "" +
                StringDecoder.decode("") + phoneNumber + "" +
                StringDecoder.decode("") + advice + "" +
                StringDecoder.decode("") + commitTime + "" +
                StringDecoder.decode("") + complainType + "" +
                StringDecoder.decode("") + deviceInfo + "" +
                StringDecoder.decode("") + userId + "";
    }
}
