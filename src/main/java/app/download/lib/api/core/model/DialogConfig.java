package app.download.lib.api.core.model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

/**
 * What DialogHelper.buildDialog shows: texts, icon and the listener told which button was used.
 */
public class DialogConfig {
    public Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelOnTouchOutside;
    public Drawable icon;
    public ActionListener actionListener;

    public interface ActionListener {
        void onPositive(DialogInterface dialog);

        void onNegative(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }
}
