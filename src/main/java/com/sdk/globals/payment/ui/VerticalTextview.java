/*
 * Vertical ticker that cycles through a list of strings, sliding each new line up from below.
 * setAnimTime installs this class as the view factory and sets the in and out translate
 * animations. setTextStillTime creates the Handler that drives the loop, and start and stop post
 * messages to it. onDetachedFromWindow drops any pending messages. setTextStyle only affects
 * TextViews the factory creates later, so it has to be called before setAnimTime. setTextStillTime
 * has to be called before start, which does nothing while the handler is null.
 */
package com.sdk.globals.payment.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public Context context;
    public Handler handler;
    /**
     * -1 means no line has been shown yet; the first tick raises it to 0.
     */
    public int currentIndex = -1;
    public float textSize;
    public int padding;
    public int textColor;
    public ArrayList<String> textList;

    public VerticalTextview(Context context) {
        this(context, null);
        this.context = context;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<>();
        textSize = 16;
        padding = 5;
        textColor = Color.BLACK;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        //-----------------------------------------这里是设置viewGroup中TextView的属性
        textView.setMaxLines(1);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setAlpha(0.86f);

        textView.setClickable(true);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentIndex only grows, so the modulo maps it back into the list; with 3
                // strings and currentIndex 7, position 1 is reported.
                if (onItemClickListener != null && textList.size() > 0 && currentIndex != -1) {
                    onItemClickListener.onItemClick(currentIndex % textList.size());
                }
            }
        });

        return textView;
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Removes both pending ticks and stop messages, so the loop stops posting once the
            // view leaves the window.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setAnimTime(long animTime) {
        // setFactory creates the two child TextViews right away, using the style fields as they
        // are at this moment.
        setFactory(this);
        //这里是进入动画
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, animTime, 0.0f);
        translateAnimation.setDuration(animTime);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        //这里是出去的动画
        TranslateAnimation translateAnimation1 = new TranslateAnimation(0.0f, 0.0f, 0.0f, -animTime);
        translateAnimation1.setDuration(animTime);
        translateAnimation1.setInterpolator(new AccelerateInterpolator());

        setInAnimation(translateAnimation);
        setOutAnimation(translateAnimation1);
    }

    public void setTextList(ArrayList<String> mylist) {
        textList.clear();
        textList.addAll(mylist);
        // Resets the index so the next tick shows the first string again; the text already on
        // screen is not changed.
        currentIndex = -1;
    }

    /**
     * 设置每条文字的停留时间，并创建负责轮播的Handler
     */
    public void setTextStillTime(final long StillTime) {
        // Handler() binds to the Looper of the calling thread, so this must be called on a thread
        // that has one, normally the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (textList.size() > 0) {
                            currentIndex++;
                            setText(textList.get(currentIndex % textList.size()));
                        }
                        // The loop reschedules itself even when the list is empty, so it keeps
                        // ticking every StillTime ms until stopped.
                        handler.sendEmptyMessageDelayed(0, StillTime);
                        break;
                    case 1:
                        // 停止发送消息s
                        handler.removeMessages(0);
                        break;
                }
            }
        };
    }

    /**
     * 这里我顺便写一个对于TextView样式的设置
     */
    public void setTextStyle(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
    }


    /**
     * 开始轮播
     */
    public void start() {
        if (handler == null) return;
        // Posts an immediate tick, which then reschedules itself through the handler.
        handler.sendEmptyMessage(0);
    }

    /**
     * 停止轮播
     */
    public void stop() {
        if (handler == null) return;
        handler.sendEmptyMessage(1);
    }
}
