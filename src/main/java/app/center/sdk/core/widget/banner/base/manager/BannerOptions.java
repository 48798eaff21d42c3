/*
 * Holds mutable banner settings read through getters and setters.
 */
package app.center.sdk.core.widget.banner.base.manager;

import android.view.View;

import com.sdk.globals.payment.ui.ve.bannerview.indicator.IndicatorOptions;

/** Settings of a BannerViewPager: looping, timing, page style, indicator. */
public class BannerOptions {

    /** Margins of the indicator in px. */
    public static class IndicatorMargin {
        /**
         * These margins are fixed at construction and have no setters.
         */
        private final int left;
        private final int top;
        private final int right;
        private final int bottom;

        public IndicatorMargin(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return right;
        }

        public int getBottom() {
            return bottom;
        }
    }

    /**
     * Defaults are autoplay every 3000 units of interval and an 800-unit scroll.
     */
    private int interval = 3000;
    private boolean autoPlay = true;
    /**
     * canLoop, which defaults to true, and looping, which defaults to false, are separate flags
     * that each setter changes independently.
     */
    private boolean canLoop = true;
    private boolean looping;
    private int scrollDuration = 800;
    private boolean touchScrollDisabled;
    /**
     * One off-screen page is kept by default.
     */
    private int offScreenPageLimit = 1;
    /** 0 normal; 2, 4, 8 multi-page styles. */
    private int pageStyle;
    /**
     * pageMargin and revealWidth both default to 0.
     */
    private int pageMargin;
    private int revealWidth;
    /**
     * This stays null until setIndicatorMargin is called, so readers must handle null.
     */
    private IndicatorMargin indicatorMargin;
    /** 0 centre, 2 left, 4 right. */
    private int indicatorGravity;
    /**
     * Takes the View visibility constants VISIBLE, INVISIBLE or GONE.
     */
    private int indicatorVisibility = View.VISIBLE;
    /**
     * One instance lives as long as these options. It has no setter, and changes made through the
     * getter act on it directly.
     */
    private IndicatorOptions indicatorOptions = new IndicatorOptions();

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public boolean isTouchScrollDisabled() {
        return touchScrollDisabled;
    }

    public void setTouchScrollDisabled(boolean touchScrollDisabled) {
        this.touchScrollDisabled = touchScrollDisabled;
    }

    public int getOffScreenPageLimit() {
        return offScreenPageLimit;
    }

    public void setOffScreenPageLimit(int offScreenPageLimit) {
        this.offScreenPageLimit = offScreenPageLimit;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    public int getPageMargin() {
        return pageMargin;
    }

    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    public int getRevealWidth() {
        return revealWidth;
    }

    public void setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
    }

    public IndicatorMargin getIndicatorMargin() {
        return indicatorMargin;
    }

    public void setIndicatorMargin(IndicatorMargin indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
    }

    public int getIndicatorGravity() {
        return indicatorGravity;
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
    }

    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public void setIndicatorVisibility(int indicatorVisibility) {
        this.indicatorVisibility = indicatorVisibility;
    }

    public IndicatorOptions getIndicatorOptions() {
        return indicatorOptions;
    }

    /** Starts the indicator of a new data set from a clean state (same look). */
    public void resetIndicatorOptions() {
        // Resets the existing object in place rather than replacing it, so every holder of the
        // reference sees position 0 and slide progress 0. Its other settings stay as they were.
        indicatorOptions.setCurrentPosition(0);
        indicatorOptions.setSlideProgress(0f);
    }
}
