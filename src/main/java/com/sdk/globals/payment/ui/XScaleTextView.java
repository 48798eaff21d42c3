/*
 * Pulses the text view by scaling it about its centre between 100% and 108%, 600 ms each way,
 * reversing and repeating forever. The animation starts in the constructor. setPause(true) clears
 * it, and setPause(false) starts it again from the beginning.
 */
package com.sdk.globals.payment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button that pulses (grows and shrinks) until it is paused. */
public class XScaleTextView extends AppCompatTextView {
    /**
     * Pivots of 0.5 relative to the view keep its centre fixed while it grows and shrinks.
     */
    private final ScaleAnimation pulse = new ScaleAnimation(1f, 1.08f, 1f, 1.08f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    public XScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        // INFINITE repeats together with REVERSE give a smooth grow-shrink cycle that only
        // clearAnimation stops.
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }

    public void setPause(boolean pause) {
        if (pause) {
            clearAnimation();
        } else {
            startAnimation(pulse);
        }
    }
}
