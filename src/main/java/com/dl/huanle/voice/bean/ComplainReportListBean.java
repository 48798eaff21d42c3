/*
 * Holds the list of complaint types parsed from the JSON key "type_list". Each entry carries one
 * content string and reports item type 1, so the entries can feed a list adapter that keys its
 * layouts on type 1.
 */
package com.dl.huanle.voice.bean;

import com.google.gson.annotations.SerializedName;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;

import app.util.strings.StringDecoder;

public class ComplainReportListBean {

    /**
     * Stays null when the JSON has no "type_list" key.
     */
    @SerializedName("type_list")
    public ArrayList<ComplainReportDetailBean> list;

    public ArrayList<ComplainReportDetailBean> getList() {
        return list;
    }

    public void setList(ArrayList<ComplainReportDetailBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + list + "";
    }

    /**
     * Static nested, so an entry can be created without an outer list bean.
     */
    public static class ComplainReportDetailBean implements BaseItemBean {
        public ComplainReportDetailBean(String content) {
            this.content = content;
        }

        @SerializedName("content")
        public String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int getItemType() {
            return 1;
        }

    }
}
