/*
 * Gson model of three guide-page settings read from the server config: an on/off switch, an
 * interval and a show count. The keys are in snake case, so the annotations map them onto
 * camelCase fields.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

/** guide_config of the server config: when the pay guide page may show. */
public class VipGuideConfig {
    /**
     * A missing key reads as false.
     */
    @SerializedName("function_open")
    public boolean functionOpen;

    /**
     * A missing key reads as 0, and the same holds for page_show_count.
     */
    @SerializedName("show_interval")
    public int showInterval;

    @SerializedName("page_show_count")
    public int pageShowCount;

    public boolean getFunctionOpen() {
        return functionOpen;
    }

    public void setFunctionOpen(boolean functionOpen) {
        this.functionOpen = functionOpen;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    public int getPageShowCount() {
        return pageShowCount;
    }

    public void setPageShowCount(int pageShowCount) {
        this.pageShowCount = pageShowCount;
    }

    @Override
    public String toString() {
        // Prints all three values.
        return "VipGuideConfig{" + "functionOpen=" + functionOpen + ", " + "showInterval=" + showInterval + ", " + "pageShowCount=" + pageShowCount + "}";
    }
}
