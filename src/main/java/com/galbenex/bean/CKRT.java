/*
 * Holds a boolean flag and a text description, which the static factory sets in one step.
 */
package com.galbenex.bean;

import app.center.text.TextHelper;

public class CKRT {
    /**
     * Stays false for instances made with the plain constructor.
     */
    public boolean isBlack = false;
    public String desc;

    public static CKRT create(boolean isBlack, String desc) {
        CKRT ckrt = new CKRT();
        ckrt.setBlack(isBlack);
        ckrt.setDesc(desc);
        return ckrt;
    }

    public String getDesc() {
        return this.desc;
    }

    public boolean isBlack() {
        return this.isBlack;
    }

    public void setBlack(boolean isBlack) {
        this.isBlack = isBlack;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String toString() {
        // A null description prints as the word null.
        return TextHelper.getText("") + this.isBlack + TextHelper.getText("") + this.desc + "";
    }
}
