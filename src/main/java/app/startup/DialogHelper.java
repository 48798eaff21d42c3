/*
 * Shows and hides one shared loading dialog through a singleton, with debounced timing. Each show
 * or dismiss request first clears every pending message on the handler, so only the latest request
 * runs. Shows run after 100 ms, and dismissals after 500 ms or a delay the caller gives.
 * showDialogNow decides whether to keep or replace the current dialog, based on the cancelable
 * setting and the message. Exceptions from posting and from the delayed work are swallowed.
 */
package app.startup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import dialog.LoadingDialog;

public class DialogHelper {

    public LoadingDialog dialog;
    public boolean cancelable = false;
    /**
     * Uses the looper of the thread that first calls getInstance, and posted work runs on that
     * thread.
     */
    public Handler handler = new Handler();

    public static class DialogHelperHolder {
        @SuppressLint("StaticFieldLeak")
        public static final DialogHelper instance = new DialogHelper();
    }

    public static DialogHelper getInstance() {
        return DialogHelperHolder.instance;
    }

    public void showDialogDelayed(final Activity activity, final boolean cancelable, final String msg) {
        try {
            // For example, a show followed within 100 ms by dismissDialogDelayed cancels the show,
            // so no dialog appears.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        showDialogNow(activity, cancelable, msg);
                    } catch (Exception e) {

                    }
                }
            }, 100);
        } catch (Exception e) {

        }
    }

    public void showDialog(Activity activity) {
        showDialogDelayed(activity, false, "");
    }

    public void showDialogWithMessage(Activity activity, String msg) {
        showDialogDelayed(activity, false, msg);
    }

    public final void showDialogNow(Activity activity, boolean cancelable, String msg) {
        // Finishing activities are skipped. When cancelable differs from the last value used, any
        // visible dialog is dismissed and a new one is shown with the new setting.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (this.cancelable != cancelable) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            this.cancelable = cancelable;
            dialog = LoadingDialog.showLoading(activity, this.cancelable, msg);
        } else {
            // With the same cancelable setting, a missing dialog or a non-empty message replaces
            // the dialog with a non-cancelable one.
            if (dialog == null || !TextUtils.isEmpty(msg)) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = LoadingDialog.showLoading(activity, false, msg);
            }
            if (dialog.isShowing()) {
                return;
            }
            // Reached when the kept or just-created dialog is not showing, for example an earlier
            // dialog that was hidden, with an empty msg; it is replaced using the requested
            // cancelable value.
            dialog = LoadingDialog.showLoading(activity, cancelable, msg);
        }
    }

    public void dismissDialogDelayed() {
        try {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            // Clearing the reference makes the next show build a fresh dialog
                            // instead of reusing a dismissed one.
                            dialog = null;
                        }
                    } catch (Exception e) {

                    }
                }
            }, 500);
        } catch (Exception e) {

        }
    }

    /**
     * Same as dismissDialogDelayed, but the caller picks the delay; even 0 is deferred to a later
     * handler turn and can be cancelled by a show.
     */
    public void dismissDialogAfter(long delayMillis) {
        try {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    } catch (Exception e) {

                    }
                }
            }, delayMillis);
        } catch (Exception e) {

        }
    }
}
