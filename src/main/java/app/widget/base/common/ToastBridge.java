/*
 * Shows toasts from any thread with one shared style held in static fields. setGravity stores a
 * gravity and offsets that every later toast uses, while show and showFallback differ only in
 * short versus long duration. Each new toast cancels the one shown before it.
 */
package app.widget.base.common;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.startup.AppInitializer;

/** Shows toasts with a set gravity on the main thread; the last toast is cancelled by the next one. */
public final class ToastBridge {
    private static int toastType;
    /**
     * -1 marks gravity as unset, and showToast then leaves the toast at its default position.
     */
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;
    private static Toast current;

    private ToastBridge() {
    }

    public static void setToastType(int type) {
        toastType = type;
    }

    public static int getToastType() {
        return toastType;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastBridge.gravity = gravity;
        ToastBridge.xOffset = xOffset;
        ToastBridge.yOffset = yOffset;
    }

    public static void show(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showFallback(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private static void showToast(final String msg, final int duration) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                }
                current = Toast.makeText(AppInitializer.getInstance().getContext(), msg, duration);
                if (gravity != -1) {
                    current.setGravity(gravity, xOffset, yOffset);
                }
                current.show();
            }
        };
        // Off the main thread, the task is posted through AppInitializer's main handler instead of
        // running here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            AppInitializer.getInstance().getMainHandler().post(task);
        }
    }
}
