/*
 * Draws one horizontal dashed line across the view's full width at its vertical middle. The line
 * uses a 30 px stroke with 20 px dashes and 10 px gaps, in a color parsed from a string returned
 * by TextHelper.
 */
package com.sdk.globals.payment.ui.ve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.center.text.TextHelper;

public class DashLineView extends View {

    public Paint paint;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.STROKE);
        // Color.parseColor throws IllegalArgumentException if the string is not a valid color.
        paint.setColor(Color.parseColor(TextHelper.getText("")));
        paint.setStrokeWidth(30);

        paint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));

    }

    @Override
    public void onDraw(Canvas canvas) {

        int h = getHeight();
        // With a height of 40, y is 20, so the 30 px stroke covers rows 5 to 35.
        int y = h / 2;

        setLayerType(LAYER_TYPE_SOFTWARE, null);

        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
