/*
 * Lets a SwipeRefreshLayout pass horizontal swipes to its children. Each gesture records its down
 * point, and once a move goes sideways farther than both the touch slop and its vertical distance,
 * interception stops for the rest of that gesture. Otherwise interception is left to
 * SwipeRefreshLayout's pull-to-refresh logic.
 */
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
	public boolean horizontalDrag;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = event.getY();
				downX = event.getX();
				horizontalDrag = false;
				break;

			case MotionEvent.ACTION_MOVE:
				// Once a gesture is judged horizontal it stays so until up or cancel, even if
				// later moves turn vertical.
				if (horizontalDrag) {
					return false;
				}
				float newY = event.getY();
				float newX = event.getX();

				float deltaX = Math.abs(newX - downX);
				float deltaY = Math.abs(newY - downY);

				if(deltaX > touchSlop && deltaX > deltaY) {
					horizontalDrag = true;
					return false;
				}

				break;

			case MotionEvent.ACTION_UP:
				horizontalDrag = false;
				break;

			case MotionEvent.ACTION_CANCEL:
				horizontalDrag = false;
				break;
		}

		return super.onInterceptTouchEvent(event);
	}
}
