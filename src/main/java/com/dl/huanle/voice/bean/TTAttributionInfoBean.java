/*
 * Holds an integer code and a convert_source string that Gson reads from JSON, with plain
 * accessors; code is 0 and convertSource is null when their keys are absent, and toString joins
 * StringDecoder output with both values.
 */
package com.dl.huanle.voice.bean;

import com.google.gson.annotations.SerializedName;

import app.util.strings.StringDecoder;

public class TTAttributionInfoBean {

    @SerializedName("code")
    public int code;

    @SerializedName("convert_source")
    public String convertSource;

    public int getCode() {
        return code;
    }

    public String getConvertSource() {
        return convertSource;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConvertSource(String convertSource) {
        this.convertSource = convertSource;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + code
                + StringDecoder.decode("") + convertSource
                + "";
    }
}
