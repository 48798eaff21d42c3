/*
 * Callbacks a view gives its presenter for the activity, context, dialogs, toasts and
 * cancellation.
 */
package app.ui.presenter;

import android.app.Activity;
import android.content.Context;

public interface HostView {
    void closeDialog();


    Activity getActivity();

    Context getApplicationContext();

    void cancelAll();

    void showToast(String msg, boolean cancelable);
}
