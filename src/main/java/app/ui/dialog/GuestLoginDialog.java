/*
 * Shows a guest-login prompt whose confirm button does not finish the login itself but opens the
 * privacy tips dialog. Only when those tips are confirmed is the listener's onConfirm called and
 * this dialog dismissed. The cancel button reports onCancel and dismisses at once. Both callbacks
 * go through the listener handed to the constructor, which may be null. create shows the dialog as
 * non-cancelable, so the back key does not close it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import app.center.text.TextHelper;
import com.sdk.payment.R;

public class GuestLoginDialog extends Dialog {

    public GuestLoginListener listener;

    public GuestLoginDialog(@NonNull Context context, GuestLoginListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    public final void initView(Context context) {
        // The inflater is fetched as a system service under the name TextHelper returns, then
        // cast. The view gets its click listeners before it is set as the content.
        View view = ((LayoutInflater) (context.getSystemService(TextHelper.getText("")))).inflate(R.layout.pay_dialog_layout_guest_login_tip, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(TextHelper.getText(""))));
        }
        view.findViewById(R.id.pay_dialog_tip_guest_login_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        view.findViewById(R.id.pay_dialog_tip_guest_login_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLogin(context);
            }
        });

        setContentView(view);
    }

    public final void requestLogin(Context context) {
        PrivacyTipsDialog.showPrivacyTips(context, new PrivacyTipsDialog.PrivacyTipsListener() {
            @Override
            public void onConfirm() {
                if(listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }

            // Cancelling the privacy tips does nothing here, so this dialog stays open and the
            // user can confirm again or press cancel.
            @Override
            public void onCancel(PrivacyTipsDialog dialog) {

            }
        });
    }

    /**
     * guest Login Listener
     */
    public interface GuestLoginListener {
        // confirmed in the privacy tips
        void onConfirm();
        // cancel button clicked
        void onCancel();
    }

    public static GuestLoginDialog create(Context context, GuestLoginListener listener) {
        GuestLoginDialog dialog = new GuestLoginDialog(context, listener);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
