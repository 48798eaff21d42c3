package com.dl.huanle.voice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class UpDownSwipeRefreshLayout extends SwipeRefreshLayout {
	public UpDownSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public final int touchSlop;
	public float downX;
	public float downY;
	public boolean intercepted;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = event.getY();
				downX = event.getX();
				intercepted = false;
				break;

			case MotionEvent.ACTION_MOVE:
				if (intercepted) {
					return false;
				}
				float newY = event.getY();
				float newX = event.getX();

				float dealtX = Math.abs(newX - downX);
				float dealtY = Math.abs(newY - downY);

				if(dealtX > touchSlop && dealtX > dealtY) {
					intercepted = true;
					return false;
				}

				break;

			case MotionEvent.ACTION_UP:
				intercepted = false;
				break;

			case MotionEvent.ACTION_CANCEL:
				intercepted = false;
				break;
		}

		return super.onInterceptTouchEvent(event);
	}
}
