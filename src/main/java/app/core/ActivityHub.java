package app.core;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import app.device.util.ToastUtil;
import app.startup.DialogHelper;

/** The loading dialog of {@link DialogHelper}, a toast and the status bar, under the name the payment screens use. */
public class ActivityHub {

    public static class Holder {
        public static final ActivityHub INSTANCE = new ActivityHub();
    }

    public static ActivityHub getInstance() {
        return Holder.INSTANCE;
    }

    public void showLoading(Activity activity, String msg) {
        DialogHelper.getInstance().showDialogWithMessage(activity, msg);
    }

    public void showLoading(Activity activity, boolean cancelable, String msg) {
        DialogHelper.getInstance().showDialogDelayed(activity, cancelable, msg);
    }

    /** Shows the loading dialog while an order is created. */
    public void track(Activity activity, boolean cancelable, String msg) {
        DialogHelper.getInstance().showDialogDelayed(activity, cancelable, msg);
    }

    public void hideLoading() {
        DialogHelper.getInstance().dismissDialogDelayed();
    }

    /** Closes the loading dialog once the payment is over. */
    public void finishAll() {
        DialogHelper.getInstance().dismissDialogDelayed();
    }

    /** Closes the loading dialog of a screen that goes away. */
    public void release() {
        DialogHelper.getInstance().dismissDialogAfter(0);
    }

    public void showToast(Activity activity, String msg) {
        ToastUtil.show(msg);
    }

    /** Dark status-bar icons on a light bar when setDark, else light ones. */
    public void setStatusBar(Activity activity, boolean setDark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (setDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
