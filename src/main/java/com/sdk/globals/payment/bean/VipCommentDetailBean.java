/*
 * Holds one user comment entry, which Gson maps from fields for head icon, name, comment text, age
 * and sex. It reports itself through BaseItemBean.getItemType as a fixed type.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import app.center.text.TextHelper;

public class VipCommentDetailBean implements BaseItemBean
{
    @SerializedName(value = "user_head_icon")
    public String userHeadIcon;

    @SerializedName(value = "userName")
    public String userName;//用户名

    @SerializedName(value = "comment")
    public String vipComment;//评论数据

    @SerializedName(value = "userAge")
    public String userAge;//用户年龄

    /**
     * The class has an implicit no-arg constructor, so Gson keeps this 0 when the JSON has no sex
     * key.
     */
    @SerializedName(value = "sex")
    public int sex = 0;//用户性别

    public int getSex()
    {
        return sex;
    }

    public String getUserAge()
    {
        return userAge;
    }

    public String getUserHeadIcon()
    {
        return userHeadIcon;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getVipComment()
    {
        return vipComment;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public void setUserAge(String userAge)
    {
        this.userAge = userAge;
    }

    public void setUserHeadIcon(String userHeadIcon)
    {
        this.userHeadIcon = userHeadIcon;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public void setVipComment(String vipComment)
    {
        this.vipComment = vipComment;
    }

    @Override
    public String toString()
    {
        // Prints only the head icon and the comment text.
        return new StringBuilder().append(TextHelper.decode("")).append(userHeadIcon).append("").append(TextHelper.decode("")).append(vipComment).append("").toString();
    }

    @Override
    public int getItemType()
    {
        return 1;
    }
}
