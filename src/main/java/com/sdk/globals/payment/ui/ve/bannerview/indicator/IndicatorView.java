/*
 * Draws a row of equal circles, one per page, sized from the options object and recoloured as
 * pages are selected. A pager calls onPageSelected, which stores the position in the shared
 * options and redraws. notifyDataChanged also remeasures, since a new page count changes the
 * width.
 */
package com.sdk.globals.payment.ui.ve.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/** Round dots, the current page's dot in the checked colour. */
public class IndicatorView extends View implements IIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndicatorOptions options = new IndicatorOptions();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setIndicatorOptions(IndicatorOptions options) {
        this.options = options;
    }

    @Override
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = options.getPageSize();
        // Width is the dots plus the gaps between them, and the measure specs are ignored. For
        // example, 3 dots of size 8 with gap 4 give 3*8 + 2*4 = 32 px wide and 8 tall, and a zero
        // or negative count gives width 0.
        float width = count <= 0 ? 0 : count * options.getDotSize() + (count - 1) * options.getDotGap();
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(options.getDotSize()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = options.getDotSize() / 2f;
        for (int i = 0; i < options.getPageSize(); i++) {
            paint.setColor(i == options.getCurrentPosition() ? options.getCheckedColor() : options.getNormalColor());
            // Centres step by size plus gap, starting one radius in. With size 8 and gap 4, x = 4,
            // 16, 28, so the last dot ends exactly at the measured width 32.
            float cx = radius + i * (options.getDotSize() + options.getDotGap());
            canvas.drawCircle(cx, radius, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        options.setSlideProgress(positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        options.setCurrentPosition(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
