/*
 * Turns a press on this layout into a short-or-long release report. Down records a start time and
 * asks the listener whether to take the touch stream. Up or cancel records an end time, and
 * onPressReleased tells the listener whether the hold lasted under one second, then clears both
 * times.
 */
package com.dl.huanle.voice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.device.util.DebugLog;
import app.util.strings.StringDecoder;

public class LongClickButton extends RelativeLayout {
    public long downTime = -1;
    public long upTime = -1;
    public LongClickListener listener;

    public final void initView(Context context) {
    }

    public LongClickButton(Context context) {
        super(context);
        initView(context);
    }

    public LongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LongClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int ev = event.getAction();
        switch (ev) {
            case MotionEvent.ACTION_DOWN://手指接触屏幕
                downTime = System.currentTimeMillis();
                log(StringDecoder.decode(""));
                if (shouldInterceptLongClick()) {
                    return true;
                } else {
                    // If the default handling returns false here, Android sends no further events
                    // of this gesture, so no release is reported.
                    return super.onTouchEvent(event);
                }
            case MotionEvent.ACTION_MOVE://手指在屏幕移动
                //可以在这里处理拖动效果
                break;
            case MotionEvent.ACTION_UP://手指离开屏幕
            case MotionEvent.ACTION_CANCEL: {
                upTime = System.currentTimeMillis();
                log(StringDecoder.decode(""));

                onPressReleased();
            }
            break;
        }
        // Move, up and cancel are always consumed, whatever the down step returned.
        return true;// 这里就直接消费事件了
    }

    public final void onPressReleased() {
        // 处理松开事件
        long period = upTime - downTime;
        // Example: down at 5000 ms and up at 5600 ms give 600, reported as true; a release with no
        // recorded down leaves downTime at -1, so period is upTime plus 1 and the report is false.
        if (period < 1000) {
            if (listener != null) {
                listener.onPressChanged(true);
            }
        } else {
            if (listener != null) {
                listener.onPressChanged(false);
            }
        }
        log(StringDecoder.decode("") + period);
        // 重置
        downTime = -1;
        upTime = -1;
    }

    public void setListener(LongClickListener listener) {
        this.listener = listener;
    }

    public interface LongClickListener {
        public boolean shouldIntercept();

        void onPressChanged(boolean cancelSession);
    }


    public final boolean shouldInterceptLongClick() {
        if (listener != null) {
            return listener.shouldIntercept();
        }
        // Without a listener the down event goes to the layout's default handling.
        return false;
    }

    public void log(String desc) {
        DebugLog.error(StringDecoder.decode(""), desc);
    }
}
