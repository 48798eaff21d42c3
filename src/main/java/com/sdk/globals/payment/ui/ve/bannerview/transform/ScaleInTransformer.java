/*
 * Scales each page by its distance from the centre slot and pivots it toward the current page, so
 * neighbours shrink inward. Lower elevation keeps farther pages beneath nearer ones.
 */
package com.sdk.globals.payment.ui.ve.bannerview.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Pages beside the current one are shrunk to the given scale. */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private final float minScale;

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        page.setElevation(-Math.abs(position));
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(width / 2f);
        if (position < -1 || position > 1) {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(position < -1 ? width : 0);
        } else {
            // Scale falls linearly from 1 at the centre to minScale at ±1, so minScale 0.85 at
            // position 0.5 gives 0.925. The pivot moves from the right edge at -1 to the left edge
            // at 1.
            float scale = minScale + (1 - minScale) * (1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setPivotX(width * ((1 - position) / 2f));
        }
    }
}
