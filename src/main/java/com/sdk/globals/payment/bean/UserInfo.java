/*
 * Holds a user record parsed from JSON, with an id, a registration time string and nested VIP
 * details. getVipInfo never returns null. On the first call with no VIP details, it creates a
 * default VipInfo and writes the whole user as JSON to PrefsStore, so the stored copy matches the
 * object at that moment. VipInfo carries the VIP type, validity days, open time and trial time.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import app.core.common.util.download.DownloadListener;
import app.logging.PrefsStore;
import app.center.text.TextHelper;

public class UserInfo
{
    @SerializedName(value = "userId")
    public String userId;

    @SerializedName(value = "register_time")
    public String registerTime;//注册时间

    @SerializedName(value = "vip_info")
    public VipInfo vipInfo;

    public String getRegisterTime()
    {
        return registerTime;
    }

    public String getUserId()
    {
        return userId;
    }

    //为空时创建默认的VipInfo并记录当前用户信息
    public VipInfo getVipInfo()
    {
        if (vipInfo == null)
        {
            // Assigning before serializing matters, because toJson(this) then includes the new
            // VipInfo with vipType 0 instead of a null section.
            vipInfo = new VipInfo();
            // Runs only when vipInfo was null; later calls and setVipInfo do not write, so the
            // stored JSON reflects the state at this moment only.
            PrefsStore.putString3(TextHelper.decode(""), DownloadListener.toJson(this));
        }
        return vipInfo;
    }

    public void setRegisterTime(String registerTime)
    {
        this.registerTime = registerTime;
    }

    public void setUserId(String user_id)
    {
        this.userId = user_id;
    }

    /**
     * Passing null here makes the next getVipInfo create and store a fresh default again.
     */
    public void setVipInfo(VipInfo vipInfo)
    {
        this.vipInfo = vipInfo;
    }

    @Override
    public String toString()
    {
        // Prints userId and vipInfo only; registerTime is not included.
        return new StringBuilder().append(TextHelper.decode("")).append(userId).append("").append(TextHelper.decode("")).append(vipInfo).append("").toString();
    }

    public static class VipInfo
    {
        @SerializedName(value = "vip_p_d")
        public String vipPwd;

        /**
         * Defaults to 0, which is the value a lazily created VipInfo carries.
         */
        @SerializedName(value = "vip_type")
        public int vipType = 0;

        @SerializedName(value = "vip_valid_days")
        public int vipValidDays;

        @SerializedName(value = "vip_open_time")
        public long vipOpenTime;

        @SerializedName(value = "vip_experience")//试用时间
        public long vipExperience;

        public long getVipExperience()
        {
            return vipExperience;
        }

        public long getVipOpenTime()
        {
            return vipOpenTime;
        }

        public String getVipPwd()
        {
            return vipPwd;
        }

        public int getVipType()
        {
            return vipType;
        }

        public int getVipValidDays()
        {
            return vipValidDays;
        }

        public void setVipExperience(long vipExperience)
        {
            this.vipExperience = vipExperience;
        }

        public void setVipOpenTime(long vipOpenTime)
        {
            this.vipOpenTime = vipOpenTime;
        }

        public void setVipPwd(String vipPwd)
        {
            this.vipPwd = vipPwd;
        }

        public void setVipType(int vipType)
        {
            this.vipType = vipType;
        }

        public void setVipValidDays(int vipValidDays)
        {
            this.vipValidDays = vipValidDays;
        }

        @Override
        public String toString()
        {
            // Prints vipPwd, vipValidDays, vipOpenTime, vipExperience and vipType in that order.
            return new StringBuilder().append(TextHelper.decode("")).append(vipPwd).append("").append(TextHelper.decode("")).append(vipValidDays).append(TextHelper.decode("")).append(vipOpenTime).append(TextHelper.decode("")).append(vipExperience).append(TextHelper.decode("")).append(vipType).append("").toString();
        }
    }
}
