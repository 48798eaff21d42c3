package com.sdk.globals.payment.ui.ve.bannerview.indicator;

import androidx.viewpager.widget.ViewPager;

/** A page indicator of the banner: follows the pages, redraws when the data changes. */
public interface IIndicator extends ViewPager.OnPageChangeListener {
    void setIndicatorOptions(IndicatorOptions options);

    void notifyDataChanged();
}
