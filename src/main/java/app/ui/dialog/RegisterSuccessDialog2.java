/*
 * Builds a non-cancelable dialog that shows a newly registered account and password and lets the
 * user save a screenshot of it. The constructor inflates the layout and wires every button before
 * showAlert displays the dialog. The confirm button calls checkAndRequestPermission. If the
 * permission is already held, that method captures and dismisses at once; otherwise the capture
 * and dismissal happen in the permission result callback. In quick-login mode the cancel button
 * just dismisses. Otherwise it hands ActivityGuard a callback whose hooks dismiss the dialog or
 * retry the permission-and-capture path.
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

import app.center.text.TextHelper;
import app.logging.LogHelper;
import app.logging.PermissionRequester;
import app.logging.ScreenshotHelper;
import app.logging.ToastUtil;
import sdk.core.PaymentSdk;
import app.permission.core.PermissionCallback;

/**
 * Shows the account and password of a new registration and lets the user keep them as a screenshot.
 */
public class RegisterSuccessDialog2  extends Dialog {

    /**
     * Host activity used for the permission check, the ActivityGuard callback and saving the
     * screenshot; it is assigned before populate runs.
     */
    public Activity activity;

    public RegisterSuccessDialog2(@NonNull Activity activity, String userName, String pwd) {
        super(activity);
        this.activity = activity;
        // Builds and wires the whole content view during construction, so the dialog is ready as
        // soon as the constructor returns.
        populate(activity, userName, pwd);
    }

    public static RegisterSuccessDialog2 showAlert(Activity activity, String userName, String pwd) {
        RegisterSuccessDialog2 alert = new RegisterSuccessDialog2(activity, userName, pwd);
        // The back key and outside taps cannot close the dialog, so only its buttons or the guard
        // callback end it.
        alert.setCancelable(false);
        alert.show();
        return alert;
    }

    @SuppressLint("")
    public final void populate(Context context, String account, String pwd) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(TextHelper.decode(""));
        @SuppressLint(value = {""})
        View register_tip2 = inflater.inflate(R.layout.pay_dialog_layout_register_success_tip2, null);
        Window mWindow = getWindow();
        // getWindow may return null, so the background is replaced only when a window exists.
        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor(TextHelper.decode(""))));
        }
        TextView tips_account = (TextView) register_tip2.findViewById(R.id.pay_dialog_tip_register_tip_account);
        tips_account.setText(TextHelper.decode("") + account);
        TextView tips_pwd = (TextView) register_tip2.findViewById(R.id.pay_dialog_tip_register_tip_pwd);
        tips_pwd.setText(TextHelper.decode("") + pwd);
        // When the payment config turns off saving the account, the local-save view is removed and
        // a separate save view appears whose click only dismisses, without taking a screenshot.
        if(!PaymentSdk.getInstance().getPaymentConfig().isRegisterSaveAccount()) {
            register_tip2.findViewById(R.id.pay_dialog_tip_register_save_local).setVisibility(View.GONE);
            View saveTV = (View) register_tip2.findViewById(R.id.pay_dialog_tip_register_save);
            saveTV.setVisibility(View.VISIBLE);
            saveTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        register_tip2.findViewById(R.id.pay_dialog_tip_register_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PaymentSdk.getInstance().getPaymentConfig().isQuickLogin()) {
                    dismiss();
                } else {
                    bindActivityGuard(activity);
                }
            }
        });

        register_tip2.findViewById(R.id.pay_dialog_tip_register_tip_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAndRequestPermission();
            }
        });
        this.setContentView(register_tip2);
        LogHelper.debugDefaultTag(TextHelper.decode(""));
    }

    public final void bindActivityGuard(Activity activity) {
        ActivityGuard.attach(activity, new ActivityGuard.ActivityGuardCallback() {
            @Override
            public void onDestroyed() {
                dismiss();
            }

            @Override
            public boolean hasPermission() {
                return checkAndRequestPermission();
            }
        });
    }

    /**
     * Returns true when the permission was already held and the capture is done. Returns false
     * when a request was started; capture and dismissal then wait for the callback.
     */
    public final boolean checkAndRequestPermission() {
        boolean granted = ContextCompat.checkSelfPermission(activity,
                TextHelper.decode("")) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            LogHelper.debugDefaultTag(TextHelper.decode(""));
            PermissionRequester.requestPermissions(
                    activity,
                    TextHelper.decode(""),
                    captureScreenAfterGrant,
                    new PermissionCallback() {
                        @Override
                        public void onResult(@NonNull List<String> permissions, boolean allGranted) {
                            // If any requested permission is refused, the dialog stays open and
                            // the user can press confirm again.
                            if (!allGranted) {
                                return;
                            }
                            captureScreen();
                            dismiss();
                        }
                    }
            );
            return false;
        } else {
            captureScreen();
            dismiss();
        }
        return true;
    }

    /**
     * Permission list handed to PermissionRequester; the static array is shared by every dialog
     * instance.
     */
    public static String[] captureScreenAfterGrant = {TextHelper.decode(""),
            TextHelper.decode("")};

    public final void captureScreen() {
        View decorView = getWindow().getDecorView();
        // Enabling and building the drawing cache renders the dialog's whole window, including the
        // account and password text, into the bitmap read next.
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap bitmap = decorView.getDrawingCache();
        // 保存截屏
        ScreenshotHelper.save(activity, bitmap);
        ToastUtil.showShortToast(TextHelper.decode(""));
    }
}
