/*
 * Holds what an indicator draws from: the page count, current page and slide progress, which
 * change as pages move, plus colours and dot size and gap. These are plain getters and setters
 * with no checks. The colours are ARGB ints.
 */
package com.sdk.globals.payment.ui.ve.bannerview.indicator;

/** Look and state of a page indicator. */
public class IndicatorOptions {
    private int pageSize;
    /**
     * Not checked against pageSize, so a caller can store an index outside the page range.
     */
    private int currentPosition;
    /**
     * Stored as given; nothing here clamps it to a range.
     */
    private float slideProgress;
    private int normalColor = 0x66ffffff;
    private int checkedColor = 0xffffffff;
    /** Dot diameter and gap in px. */
    private float dotSize = 12f;
    private float dotGap = 12f;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public float getSlideProgress() {
        return slideProgress;
    }

    public void setSlideProgress(float slideProgress) {
        this.slideProgress = slideProgress;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getCheckedColor() {
        return checkedColor;
    }

    public void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
    }

    public float getDotSize() {
        return dotSize;
    }

    public void setDotSize(float dotSize) {
        this.dotSize = dotSize;
    }

    public float getDotGap() {
        return dotGap;
    }

    public void setDotGap(float dotGap) {
        this.dotGap = dotGap;
    }
}
