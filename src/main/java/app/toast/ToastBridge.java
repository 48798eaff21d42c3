/*
 * Static pass-throughs to app.widget.base.common.ToastBridge. The logEvent overload picked by its
 * arguments sets the toast type, sets gravity and offsets, or shows a short toast.
 */
package app.toast;

/** Other names of {@link app.widget.base.common.ToastBridge}. */
public final class ToastBridge {
    private ToastBridge() {
    }

    public static void logEvent(int type) {
        app.widget.base.common.ToastBridge.setToastType(type);
    }

    public static void logEvent(int gravity, int xOffset, int yOffset) {
        app.widget.base.common.ToastBridge.setGravity(gravity, xOffset, yOffset);
    }

    public static void logEvent(String msg) {
        app.widget.base.common.ToastBridge.show(msg);
    }

    public static void showToast(String msg) {
        app.widget.base.common.ToastBridge.show(msg);
    }
}
