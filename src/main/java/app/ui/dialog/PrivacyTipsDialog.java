/*
 * Shows a full-screen privacy notice that cannot be cancelled. Its text holds two tappable links,
 * and it has two buttons. showPrivacyTips builds the dialog, attaches the listener and calls
 * showFullScreen, which resizes the window after show(). Tapping a link forwards a result code to
 * the event listener from PaymentSdk's payment config and leaves the dialog open. Each button
 * first dismisses the dialog and then calls the PrivacyTipsListener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sdk.payment.R;

import app.center.text.TextHelper;
import sdk.core.PaymentSdk;
import paysdk.core.pay.vip.callback.CodeCallback;

public class PrivacyTipsDialog extends Dialog {

    /**
     * Set after construction through setListener. When it is null, the buttons only dismiss.
     */
    public PrivacyTipsListener listener;

    public PrivacyTipsDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public static void showPrivacyTips(Context context, PrivacyTipsListener listener) {
        PrivacyTipsDialog tipsDialog = new PrivacyTipsDialog(context);
        tipsDialog.setCancelable(false);
        tipsDialog.setListener(listener);
        tipsDialog.showFullScreen();
    }

    /**
     * Both width and height become MATCH_PARENT, so the window fills the screen. If the window or
     * its params are null, the default size stays.
     */
    public final void showFullScreen() {
        show();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    public final void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.login_dialog_layout_privacy_tips, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(TextHelper.getText(""))));
        }
        TextView agreeProtocolTv = v.findViewById(R.id.voice_dialog_voice_privacy_tips_desc_tv);
        // The text must be at least 19 characters long, because the spans below end at index 19. A
        // shorter string makes setSpan throw.
        SpannableStringBuilder ssb = new SpannableStringBuilder(TextHelper.getText(""));
        //创建点击事件
        ClickableSpan startSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The event listener is looked up on each tap, so one registered after the dialog
                // is built is still used. With none registered, the tap does nothing.
                CodeCallback back = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
                if (back != null) {
                    // This first link sends code 2 to the event listener; the second link sends
                    // code 1.
                    back.onResultCode(2);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline and makes the tap highlight transparent, so
                // the link shows only its color span.
                ds.setUnderlineText(false);
                agreeProtocolTv.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                CodeCallback back = PaymentSdk.getInstance().getPaymentConfig().getEventListener();
                if (back != null) {
                    back.onResultCode(1);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                agreeProtocolTv.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
            }
        };
        // End indices are exclusive. The first link covers characters 6 to 11 and the second
        // covers 13 to 18, which leaves character 12 between them unlinked.
        ssb.setSpan(startSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(privacySpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color spans use the same ranges as the click spans, so each link is tinted exactly
        // where it can be tapped.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(TextHelper.getText(""))), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(TextHelper.getText(""))), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        agreeProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreeProtocolTv.setText(ssb);
        v.findViewById(R.id.voice_dialog_voice_privacy_tips_cancel_tv).setOnClickListener(view -> {
            // The dialog is dismissed before the callback runs, which is the reverse of
            // GuestLoginSuccessDialog. onCancel receives this dialog, so the caller can refer to
            // it.
            dismiss();
            if (listener != null) {
                listener.onCancel(this);
            }
        });

        v.findViewById(R.id.voice_dialog_voice_privacy_tips_sure_tv).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        setContentView(v);
    }

    public void setListener(PrivacyTipsListener listener) {
        this.listener = listener;
    }

    public interface PrivacyTipsListener {
        void onCancel(PrivacyTipsDialog dialog);

        void onConfirm();
    }
}
