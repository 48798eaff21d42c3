/*
 * Shows a dialog that cannot be cancelled, with the current SDK user's id and VIP password, and
 * reports the user's button choice to a GuestLoginListener. showGuestLoginSuccess builds the
 * dialog, blocks cancelling and shows it. The constructor stores the listener and then builds the
 * view. Cancel notifies the listener and then closes the dialog. Confirm closes it only when the
 * listener returns true.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.payment.R;

import app.center.text.TextHelper;
import sdk.core.PaymentSdk;

public class GuestLoginSuccessDialog extends Dialog {
    /**
     * May be null; both button handlers check for null before calling it.
     */
    public final GuestLoginListener listener;

    public GuestLoginSuccessDialog(@NonNull Context context, GuestLoginListener listener) {
        super(context);
        this.listener = listener;

        initView(context);
    }

    /**
     * 弹出窗口
     */
    public static GuestLoginSuccessDialog showGuestLoginSuccess(Context context,GuestLoginListener listener) {
        GuestLoginSuccessDialog dialog = new GuestLoginSuccessDialog(context,listener);
        // The back key and outside taps cannot close the dialog, so the two buttons are the user's
        // only way out.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(TextHelper.getText(""));
        View v = inflater.inflate(R.layout.pay_dialog_layout_guest_login_success_tip, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(TextHelper.getText(""))));
        }
        // The user is read from the PaymentSdk singleton once, at build time, so later changes to
        // the user do not update the shown text.
        UserInfo info = PaymentSdk.getInstance().getUserInfo();
        ((TextView)v.findViewById(R.id.pay_dialog_tip_register_tip_account)).setText(TextHelper.getText("")+info.getUserId());
        ((TextView)v.findViewById(R.id.pay_dialog_tip_register_tip_pwd)).setText(TextHelper.getText("")+info.getVipInfo().getVipPwd());
        v.findViewById(R.id.pay_dialog_tip_guest_login_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCancel();
                }
                // The listener runs before dismiss, so it can still act while this dialog is
                // showing.
                dismiss();
            }
        });
        v.findViewById(R.id.pay_dialog_tip_guest_login_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener counts as false, so confirm then leaves the dialog open.
                // RegisterSuccessDialog returns false while a permission request is pending, which
                // also keeps it open.
                if (listener != null ? listener.onConfirm() : false) {
                    dismiss();
                }
            }
        });

        setContentView(v);
    }

    public interface GuestLoginListener {
        void onCancel();
        boolean onConfirm();
    }
}
