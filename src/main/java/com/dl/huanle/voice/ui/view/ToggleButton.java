/*
 * Draws a small on/off switch as a rounded track with a thumb, and animates the thumb with a
 * self-repeating loop. While animating is set, onDraw posts animationRunnable every 10 ms, and the
 * runnable moves thumbX 3 px toward the target end and calls invalidate, which runs onDraw again.
 * Touch input either flips the state on press or, when dragging is enabled, lets thumbX follow the
 * finger and settles the state on release. Drawing, touch and animation share checked, thumbX,
 * animating and stateSet, and a state listener may veto a tap toggle.
 */
package com.dl.huanle.voice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dl.huanle.voice.change.R;

import app.util.strings.StringDecoder;

public class ToggleButton extends View {

    /**
     * Color strings are decoded once when the class loads, and onDraw and drawRoundedShape parse
     * them with Color.parseColor on every draw.
     */
    public static final String offColor;
    public static final String strokeColor;
    public static final String thumbColor;

    static {
        StringDecoder.decode("");
        offColor = StringDecoder.decode("");
        strokeColor = StringDecoder.decode("");
        thumbColor = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Current on/off state, which sets the colors used and the direction the runnable moves the
     * thumb.
     */
    public boolean checked = false;
    public RectF trackRect;
    public RectF thumbRect;
    public float thumbWidth;
    public float thumbHeight;
    public boolean dragable = false;

    /**
     * Thumb center in px along the track, kept within 0..trackWidth; the runnable drives it to 0
     * when off or to trackWidth when on.
     */
    public int thumbX;
    public boolean animating = false;
    /**
     * Set by setToggleState so that the next runnable step snaps thumbX to its end in one move
     * instead of sliding.
     */
    public boolean stateSet = false;
    public int trackWidth;
    public int trackHeight;
    public float cornerRadius;
    public String selectColor;
    public float density;

    public int selectedColor ;
    public int unselectedColor ;

    public OnStateChangeListener stateListener;

    public OnToggleListener clickListener;

    /**
     * One animation step: with a 32 dp track at density 2 (64 px), a slide from 0 reaches 66 on
     * its 22nd step and is clamped to 64, which clears animating so onDraw stops reposting.
     */
    public Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            if (checked) {
                thumbX += 3; // 每次移动3像素
                if (thumbX > trackWidth || stateSet) {
                    thumbX = trackWidth;
                    animating = false;
                    stateSet = false;
                }
            } else {
                thumbX -= 3; // 每次移动3像素
                if (thumbX < 0 || stateSet) {
                    thumbX = 0;
                    animating = false;
                    stateSet = false;
                }
            }
            invalidate(); // 重绘

        }
    };


    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.app_toggle_bar);
        selectColor = typedArray.getString(R.styleable.app_toggle_bar_app_tgl_select_color);
        if (TextUtils.isEmpty(selectColor)) {
            selectColor = StringDecoder.decode("");
        }
        // Density must be read before any dpToPx call below, because dpToPx multiplies by it and
        // would give 0 for every size while it is still 0.
        density = context.getResources().getDisplayMetrics().density;
        // Both colors are parsed once here, and parseColor throws IllegalArgumentException if a
        // string is not a valid color.
        selectedColor = Color.parseColor(selectColor);
        unselectedColor = Color.parseColor(StringDecoder.decode(""));
        thumbWidth = dpToPx(14);
        thumbHeight = dpToPx(14);
        trackWidth = dpToPx(32); // 设置开关条宽度
        trackHeight = dpToPx(18); // 设置开关条高度
        // trackHeight is an int, so the halving is integer division before the float store; 18 dp
        // at density 2 gives 36 px and a radius of 18.
        cornerRadius = trackHeight / 2; // 设置圆角半径
        trackRect = new RectF(0, 0, trackWidth,
                trackHeight);
        // The thumb starts 2 dp in from the left and top, and onDraw later rewrites only its left
        // and right, so its vertical span stays fixed.
        thumbRect = new RectF(dpToPx(2), dpToPx(2), thumbWidth,
                thumbHeight + dpToPx(2));
    }



    @Override
    public void onDraw(Canvas canvas) {
        // 计算滑块位置
        float thumbOffset = thumbX - (thumbWidth / 2f);
        // Clamps so the thumb never leaves the track: at density 2 the track is 64 px and the
        // thumb 28 px, so the offset is held in 0..36, and thumbX 64 gives 50, clamped to 36.
        if (thumbOffset < 0) {
            thumbOffset = 0;
        } else if (thumbOffset > (trackWidth - thumbWidth)) {
            thumbOffset = (trackWidth - thumbWidth);
        }
        float progress = thumbOffset / (trackWidth - thumbWidth);

        // 设置画笔
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // 设置开关条背景颜色
        if (checked) {
            paint.setColor(android.graphics.Color.parseColor(selectColor));
        } else {
            paint.setColor(android.graphics.Color.parseColor(offColor));
        }

        // 绘制圆角矩形开关条背景
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);

        // 设置开关条边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(strokeColor));
        paint.setStrokeWidth(0);

        // Outlines the track with a hairline (stroke width 0) in the color that drawRoundedShape
        // chooses.
        drawRoundedShape(true, canvas, trackRect, progress);

        float textSize = trackHeight / 2f; // 设置文字大小为开关条高度的一半
        int padding = dpToPx(2);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);


        paint.setStyle(Paint.Style.FILL);

        // At either end the thumb is inset 2 dp from the track edge; exact float equality works
        // here because the clamp above assigns those exact end values.
        if (checked) {
            // 根据滑块偏移确定滑块所在位置
            if (thumbOffset== trackWidth - thumbWidth) {
                // 滑块到达右端时，靠右留出边距
                thumbRect.left = trackWidth - thumbWidth - dpToPx(2);
                thumbRect.right = trackWidth - dpToPx(2);
            } else {
                // 否则跟随滑块偏移
                thumbRect.left = thumbOffset;
                thumbRect.right = thumbOffset + thumbWidth;
            }
        } else {
            // 根据滑块偏移确定滑块所在位置
            if (thumbOffset == 0) {
                // 滑块到达左端时，靠左留出边距
                thumbRect.left = dpToPx(2);
                thumbRect.right = dpToPx(2) + thumbWidth;
            } else {
                // 否则跟随滑块偏移
                thumbRect.left = thumbOffset;
                thumbRect.right = thumbOffset + thumbWidth;
            }
        }

        drawRoundedShape(false, canvas, thumbRect, progress);

        // Keeps the animation loop going and blocks clicks while the thumb moves; once the
        // runnable clears animating, the next draw makes the view clickable again.
        if (animating) {
            setClickable(false);
            postDelayed(animationRunnable, 10); // 延迟10毫秒后重新执行动画Runnable
        } else {
            setClickable(true);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is fixed to the track plus 2 px, whatever measure specs the parent passes.
        setMeasuredDimension(trackWidth + 2, trackHeight + 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events during an animation are consumed and ignored, so a second tap cannot reverse a
        // slide midway.
        if (animating) {
            return true;
        }
        if (!dragable) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                checked = !checked; // 切换状态
                // The listener sees the new state and may return false to veto it; the toggle
                // listener is told only when a state listener exists, and before the veto is
                // checked, so it can hear a change that is then reverted.
                if (stateListener != null) {
                    boolean isTrue = stateListener.onStateChange(checked);
                    if (clickListener != null) {
                        clickListener.onChanged(checked);
                    }
                    if (!isTrue) {
                        checked = !checked;
                        return true;
                    }

                }
                // Reached when no state listener is set or the listener accepted the change, and
                // starts the slide toward the new end.
                animating = true; // 设置动画标记
                invalidate(); // 重绘自定义开关
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                thumbX = (int) event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                thumbX = (int) event.getX();
                break;

            case MotionEvent.ACTION_UP:
                // Release decides the state by which half the thumb center is in: on a 64 px
                // track, thumbX 33 turns it on and 32 leaves it off. The listener's return value
                // is not consulted here.
                boolean newChecked = thumbX > trackWidth / 2;
                if (newChecked != checked && stateListener != null) {
                    stateListener.onStateChange(newChecked);
                }
                checked = newChecked;
                animating = true;
                break;
        }
        // 限制thumbX的范围在0到trackWidth之间
        if (thumbX < 0) {
            thumbX = 0;
        } else if (thumbX > trackWidth) {
            thumbX = trackWidth;
        }

        invalidate();

        return true;
    }


    public void setClickListener(OnToggleListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDragable(boolean dragable) {
        this.dragable = dragable;
    }

    public void setOnStateChangedListener(OnStateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * Sets the state from code without calling any listener; stateSet makes the first runnable
     * step, posted by the next onDraw, jump the thumb straight to its end.
     */
    public void setToggleState(boolean checked) {
        this.checked = checked;
        stateSet = true;
        animating = true;
        invalidate(); // 重绘
    }

    public interface OnStateChangeListener {
        boolean onStateChange(boolean checked);
    }

    public interface OnToggleListener {
        void onChanged(boolean checked);
    }


    /**
     * Draws either the track outline (isTrack) in the selected or unselected color, or the thumb
     * in thumbColor with corner radii equal to its full width and height, which rounds it as far
     * as the rect allows. It uses whatever paint style the caller set.
     */
    public final void drawRoundedShape(boolean isTrack, Canvas canvas, RectF rect,float progress) {
        if (isTrack) {
            // 绘制选中和未选中的背景
            if (checked) {

                // 选中状态下背景颜色
                paint.setColor(selectedColor);
                // 绘制圆角矩形
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            } else {
                // 未选中状态下背景颜色

                paint.setColor(unselectedColor);
                // 绘制圆角矩形
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
        } else {
            // 绘制选中和未选中的圆形滑块
            paint.setColor(Color.parseColor(thumbColor));
            if (checked) {


                // 选中状态下绘制右边的圆形滑块
                canvas.drawRoundRect(rect, thumbWidth, thumbHeight, paint);
            } else {

                // 未选中状态下绘制左边的圆形滑块
                canvas.drawRoundRect(rect, thumbWidth, thumbHeight, paint);
            }
        }

    }

    public final int dpToPx(float dp) {
        // Rounds to the nearest px by adding 0.5 before truncating: 2 dp at density 1.75 is 3.5,
        // giving 4 px.
        return (int) (dp * density + 0.5f);
    }

}
