/*
 * Gson model of a user's paid orders, kept under the key list. Records are built either by Gson
 * through the no-argument constructor or directly with the six-argument one.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Paid orders of the user (history file on the server, and the local HistoryOrderStore). */
public class HistoryOrderListBean {

    /**
     * Null when the JSON has no list key, so callers must check before iterating.
     */
    @SerializedName("list")
    public ArrayList<HistoryOrderDetailBean> list;

    public ArrayList<HistoryOrderDetailBean> getList() {
        return list;
    }

    public void setList(ArrayList<HistoryOrderDetailBean> list) {
        this.list = list;
    }

    /** One order: plan (1 lifetime, 2 year, 3 month), pay time, pay way (1 WeChat, 2 Alipay), coupon, id, price. */
    public static class HistoryOrderDetailBean {
        /**
         * plan and payWay are plain ints; a value outside the documented codes is kept as it is.
         */
        @SerializedName("plan")
        public int plan;
        @SerializedName("time")
        public long time;
        @SerializedName("payWay")
        public int payWay;
        /**
         * coupon and price are floats, so amounts such as 0.1 are not stored exactly.
         */
        @SerializedName("coupon")
        public float coupon;
        @SerializedName("id")
        public String id;
        @SerializedName("price")
        public float price;

        /**
         * No-argument constructor for Gson, which then sets the fields from the JSON.
         */
        public HistoryOrderDetailBean() {
        }

        /**
         * Arguments go in the order plan, time, payWay, coupon, id, price. The two ints and the
         * two floats can be swapped by mistake without a compile error.
         */
        public HistoryOrderDetailBean(int plan, long time, int payWay, float coupon, String id, float price) {
            this.plan = plan;
            this.time = time;
            this.payWay = payWay;
            this.coupon = coupon;
            this.id = id;
            this.price = price;
        }

        public int getPlan() {
            return plan;
        }

        public long getTime() {
            return time;
        }

        public int getPayWay() {
            return payWay;
        }

        public float getCoupon() {
            return coupon;
        }

        public String getId() {
            return id;
        }

        public float getPrice() {
            return price;
        }
    }
}
