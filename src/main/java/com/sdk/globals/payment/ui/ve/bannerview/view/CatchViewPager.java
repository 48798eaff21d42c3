/*
 * Extends ViewPager with a fixed page-scroll duration, a switch that disables touch, a drawing
 * order for overlapping pages, and a catch for IllegalArgumentException thrown while handling
 * touches. setScrollDuration and setFirstLayout write private ViewPager fields by reflection. They
 * do nothing if a field is missing or inaccessible. getChildDrawingOrder is only consulted once
 * setOverlapStyle has turned child drawing order on.
 */
package com.sdk.globals.payment.ui.ve.bannerview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager of the banner: a set scroll duration, touch scrolling that can be turned off, and touch
 * errors of nested pagers caught.
 */
public class CatchViewPager extends ViewPager {
    private boolean touchScrollDisabled;
    private boolean overlapStyle;

    public CatchViewPager(Context context) {
        super(context);
    }

    public CatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies its own duration to every startScroll and ignores the one ViewPager passes, so every
     * page settle ViewPager starts takes the configured time.
     */
    private static class FixedScroller extends Scroller {
        private final int duration;

        FixedScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field f = ViewPager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    public void setScrollDuration(int duration) {
        try {
            Field interpolatorField = field("sInterpolator");
            // Reuses ViewPager's own static interpolator, so only the duration changes and the
            // easing curve stays the same.
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            field("mScroller").set(this, new FixedScroller(getContext(), interpolator, duration));
        } catch (Exception ignored) {
        }
    }

    public void setFirstLayout(boolean firstLayout) {
        try {
            field("mFirstLayout").setBoolean(this, firstLayout);
        } catch (Exception ignored) {
        }
    }

    public void setTouchScrollDisabled(boolean disabled) {
        touchScrollDisabled = disabled;
    }

    /** Pages overlap: the current page is drawn last. */
    public void setOverlapStyle(boolean overlap) {
        overlapStyle = overlap;
        setChildrenDrawingOrderEnabled(overlap);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (!overlapStyle) {
            return drawingPosition;
        }
        int current = -1;
        for (int i = 0; i < childCount; i++) {
            // The current page is the child whose left edge, after the pager's scroll, sits
            // exactly at the left padding. If no child does, for example mid-swipe, the default
            // order is kept.
            if (getChildAt(i).getLeft() - getScrollX() == getPaddingLeft()) {
                current = i;
                break;
            }
        }
        if (current < 0) {
            return drawingPosition;
        }
        if (drawingPosition == childCount - 1) {
            return current;
        }
        // Moves the current child to the last drawing slot and shifts the children after it down
        // one. With 3 children and current 1, drawing positions 0, 1, 2 map to children 0, 2, 1.
        return drawingPosition >= current ? drawingPosition + 1 : drawingPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchScrollDisabled) {
            // Returning false neither intercepts nor consumes the event, so touches pass on to
            // children or parents and no swipe starts.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchScrollDisabled) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
