/*
 * Shows a newly registered account and password in a dialog that cannot be cancelled, and lets the
 * user save a screenshot of it. Confirm runs checkPermissionAndSave. If a permission is already
 * granted, it saves and dismisses at once; otherwise it requests the permissions array and saves
 * only if all are granted. The payment config decides whether a separate save button replaces the
 * local-save view, and whether cancel dismisses or opens GuestLoginSuccessDialog. The guest
 * dialog's confirm reuses checkPermissionAndSave.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sdk.payment.R;

import java.util.List;

import app.logging.LogHelper;
import app.logging.PermissionRequester;
import app.logging.ScreenshotHelper;
import app.logging.ToastUtil;
import app.center.text.TextHelper;
import sdk.core.PaymentSdk;
import app.permission.callback.PermissionCallback;

public class RegisterSuccessDialog extends Dialog {

    /**
     * Kept for the permission check, the permission request and the screenshot save, which take an
     * Activity rather than a plain Context.
     */
    public Activity activity;
    /**
     * Static, so it is built once when the class loads and shared by all instances. It is the set
     * requested when the permission check fails.
     */
    public static String[] permissions = new String[]{TextHelper.getText(""), TextHelper.getText("")};

    public RegisterSuccessDialog(@NonNull Activity context, String account, String pwd) {
        super(context);
        this.activity = context;
        initView(context, account, pwd);
    }

    /**
     * 弹窗
     */
    public static RegisterSuccessDialog openRegisterSuccess(Activity context, String account, String pwd) {
        RegisterSuccessDialog dialog = new RegisterSuccessDialog(context, account, pwd);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }


    @SuppressLint("")
    public final void initView(Context context, String account, String pwd) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(TextHelper.getText(""));
        View v = inflater.inflate(R.layout.pay_dialog_layout_register_success_tip, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(TextHelper.getText(""))));
        }
        ((TextView)v.findViewById(R.id.pay_dialog_tip_register_tip_account)).setText(TextHelper.getText("")+account);
        ((TextView)v.findViewById(R.id.pay_dialog_tip_register_tip_pwd)).setText(TextHelper.getText("")+pwd);

        // When the config does not save the account on registration, the local-save view is hidden
        // and a save button is shown that only closes the dialog.
        if(!PaymentSdk.getInstance().getPaymentConfig().isRegisterSaveAccount()) {
            v.findViewById(R.id.pay_dialog_tip_register_save_local).setVisibility(View.GONE);
            View btnSave = v.findViewById(R.id.pay_dialog_tip_register_save);
            btnSave.setVisibility(View.VISIBLE);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        v.findViewById(R.id.pay_dialog_tip_register_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without quick login, cancel opens a guest-login dialog on top of this one and
                // leaves this one showing.
                if(!PaymentSdk.getInstance().getPaymentConfig().isQuickLogin()) {
                    showGuestLoginDialog(activity);
                } else {
                    dismiss();
                }
            }
        });
        v.findViewById(R.id.pay_dialog_tip_register_tip_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndSave();
            }
        });
        setContentView(v);

        LogHelper.debugDefaultTag(TextHelper.getText(""));
    }

    public void captureAndDismiss() {
        // Unlike checkPermissionAndSave, this method never requests the permission; when it is
        // missing, nothing happens.
        boolean permissionGranted = ContextCompat.checkSelfPermission(activity, TextHelper.getText("")) == PackageManager.PERMISSION_GRANTED;
        if(permissionGranted){
            saveScreenshot();
            dismiss();
        }
    }


    /**
     * Returns true only when the screenshot was saved and the dialog dismissed right away. False
     * means a request is in flight, and any save happens later in the callback.
     */
    public final boolean checkPermissionAndSave() {
        boolean hasPermission = ContextCompat.checkSelfPermission(activity, TextHelper.getText("")) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            LogHelper.debugDefaultTag(TextHelper.getText(""));
            PermissionRequester.requestPermissions(activity, TextHelper.getText(""), permissions, new PermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsList, boolean allGranted) {
                    // If the grant is only partial, nothing is saved and the dialog stays open.
                    if (!allGranted) {
                        return;
                    }
                    saveScreenshot();
                    dismiss();
                }

            });
            return false;
        } else {
            saveScreenshot();
            dismiss();
            return true;
        }
    }

    public final void saveScreenshot() {
        // Captures this dialog's own window. Every caller therefore runs it before dismiss, while
        // the window is still attached.
        View rootView = getWindow().getDecorView();
        // Enabling and building the drawing cache makes getDrawingCache return a bitmap of the
        // view's current content.
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap bitmap = rootView.getDrawingCache();
        ScreenshotHelper.saveBitmap(activity, bitmap);
        ToastUtil.showShortToast(TextHelper.getText(""));
    }

    public final void showGuestLoginDialog(Activity activity) {
        GuestLoginSuccessDialog.showGuestLoginSuccess(activity,new GuestLoginSuccessDialog.GuestLoginListener() {
            @Override
            public void onCancel() {
                // Guest cancel dismisses this register dialog; the guest dialog then dismisses
                // itself.
                dismiss();
            }

            @Override
            public boolean onConfirm() {
                // True closes the guest dialog, and false keeps it open while the permission
                // request is pending. The screenshot is still taken from this register dialog's
                // window, not from the guest dialog.
                return checkPermissionAndSave();
            }
        });
    }

}
