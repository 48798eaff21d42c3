/*
 * Subclasses handle clicks in onDebouncedClick, which onClick calls only when enough time has
 * passed since the last accepted click.
 */
package app.device.util;

import android.view.View;

/**
 * 防抖监听器  继承此方法 使用 onDebouncedClick 进行点击事件处理  类似 View.OnClickListener
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime = 0;
    public long intervalMillis = 1000;

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The gap must be strictly greater than intervalMillis: with the default 1000 ms, clicks
        // at 0 ms and 1000 ms give only one call.
        if (Math.abs(currentTime - lastClickTime) > intervalMillis) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);

}
