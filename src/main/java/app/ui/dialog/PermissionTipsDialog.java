/*
 * Shows a tips text in a full-width dialog pinned to the top of the screen and leaves its closing
 * to PermissionRequester. Tapping the text asks PermissionRequester to dismiss the dialog. Every
 * dismiss afterwards tells PermissionRequester to clear it. create lets the back key and outside
 * touches cancel the dialog, and a cancel ends in the same overridden dismiss.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.logging.PermissionRequester;
import com.sdk.payment.R;

public class PermissionTipsDialog extends Dialog {
    public PermissionTipsDialog(@NonNull Context context, String tips) {
        super(context);
        setContentView(R.layout.pay_dialog_permission_tips_view);
        TextView textView = findViewById(R.id.pay_dialog_permission_tips_tv);
        textView.setText(tips);
        textView.setOnClickListener(v -> {
            PermissionRequester.dismissDialog();
        });
    }

    public static PermissionTipsDialog create(Context context, String tips) {
        PermissionTipsDialog dialog = new PermissionTipsDialog(context, tips);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.showCentered();
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        PermissionRequester.clearDialog();
    }

    /**
     * Shows the dialog at the top of the screen
     * <p>
     * This method sets the dialog window to full width,
     * horizontally centered at the top, with a transparent background.
     */

    public final void showCentered(){
        // show() comes first, and the window's attributes are then overwritten. The width fills
        // the parent, the height wraps the content, the gravity is top and horizontally centred,
        // and the background becomes transparent.
        show();
        final Window window = getWindow();
        if (null != window) {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                window.setAttributes(layoutParams);
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }


}
