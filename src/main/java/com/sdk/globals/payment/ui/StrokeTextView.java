/*
 * Text view that can paint its text with a linear gradient instead of a flat color.
 * setGradientColor stores the colors, marks them dirty and invalidates. The next onDraw rebuilds
 * the shader from the current width or height, then either installs it with an opaque white paint
 * or writes the current text color back into the paint. The shader keeps the size it had when
 * built; only a new color array rebuilds it.
 */
package com.sdk.globals.payment.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.center.text.TextHelper;

public class StrokeTextView extends AppCompatTextView {

    public int[] gradientColors;
    /**
     * 0 spans the gradient left to right across the width; any other value spans it top to bottom
     * across the height.
     */
    public int gradientDirection;
    public int currentTextColor;

    public LinearGradient gradient;
    /**
     * Set by setGradientColor and cleared in onDraw once the rebuild has been attempted.
     */
    public boolean gradientDirty;

    public TextPaint paint;

    public StrokeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Caches the view's own TextPaint, so changes made in onDraw and setColor affect the paint
        // that actually draws the text.
        paint = getPaint();


    }

    private LinearGradient getGradient() {
        if (gradientDirection == 0) {
            return new LinearGradient(0, 0, getWidth(), 0, gradientColors, null, Shader.TileMode.CLAMP);
        } else {
            return new LinearGradient(0, 0, 0, getHeight(), gradientColors, null, Shader.TileMode.CLAMP);
        }
    }

    private void setColor(int color) {
        try {
            // Writes the color into a TextView field named by TextHelper through reflection, as
            // well as into the paint. Any reflection failure is swallowed, and only the paint
            // color is set.
            final Field field = TextView.class.getDeclaredField(TextHelper.getText(""));

            field.setAccessible(true);
            field.set(this, color);
            field.setAccessible(false);
        } catch (Exception ignored) {

        }
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Read before any paint change, so the fallback branch restores the view's normal text
        // color.
        currentTextColor = getCurrentTextColor();

        if (gradientDirty) {
            // Null colors still clear the dirty flag but leave any earlier gradient in place.
            if (gradientColors != null) {
                gradient = getGradient();
            }

            gradientDirty = false;
        }

        if (gradient != null) {
            paint.setShader(gradient);
            // Opaque white keeps the shader colors unchanged, because the paint color's alpha is
            // applied on top of the shader.
            paint.setColor(0xffffffff);
        } else {
            setColor(currentTextColor);
        }

        super.onDraw(canvas);
    }

    public void setGradientColor(int[] gradientColors) {
        // Arrays.equals compares contents, so an equal array, or null when the current value is
        // null, causes no rebuild or redraw.
        if (!Arrays.equals(gradientColors, this.gradientColors)) {
            this.gradientColors = gradientColors;
            this.gradientDirty = true;
            invalidate();
        }
    }


    public void setStrokeWidth(int width) {
        invalidate();
    }
}
