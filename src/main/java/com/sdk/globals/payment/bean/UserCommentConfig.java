package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** user_comment of the server config: user comments on the pay page. */
public class UserCommentConfig {

    @SerializedName("list")
    public ArrayList<VipCommentDetailBean> commentList;

    public ArrayList<VipCommentDetailBean> getCommentList() {
        return commentList;
    }
}
