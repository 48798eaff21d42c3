/*
 * Holds the create-order request fields as strings. Each field's @SerializedName key equals its
 * Java name, so Gson output uses these exact keys. Fields are public and also have getters and
 * setters. Nothing is checked, so any field left unset stays null. Amounts, ids and the pay way
 * are all strings, which leaves number formatting to the caller.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

/** Form fields of the create-order request (OrderApi.createOrder). */
public class CreateOrderParams {
    /**
     * The annotation fixes the key, so a renamed field keeps sending "userId" as long as the
     * annotation stays.
     */
    @SerializedName("userId")
    public String userId;

    /**
     * The amount is a string; its format is whatever the caller sets.
     */
    @SerializedName("totalAmount")
    public String totalAmount;

    @SerializedName("remark")
    public String remark;

    @SerializedName("orderNo")
    public String orderNo;

    @SerializedName("appId")
    public String appId;

    @SerializedName("productId")
    public String productId;

    @SerializedName("productName")
    public String productName;

    @SerializedName("packageName")
    public String packageName;

    /**
     * The pay way is free text; nothing here limits its values.
     */
    @SerializedName("payWay")
    public String payWay;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; a null field prints as "null".
        return "CreateOrderParams{" + "userId=" + userId + ", " + "totalAmount=" + totalAmount + ", " + "remark=" + remark + ", " + "orderNo=" + orderNo + ", " + "appId=" + appId + ", " + "productId=" + productId + ", " + "productName=" + productName + ", " + "packageName=" + packageName + ", " + "payWay=" + payWay + "}";
    }
}
