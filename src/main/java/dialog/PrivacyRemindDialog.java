/*
 * Shows a full-screen, non-cancelable prompt in which the user must tick a box before confirming.
 * showDialog checks the activity, builds the dialog (the constructor wires every click through
 * initView), attaches the listener and shows it at match-parent size. The shared checked flag
 * starts false. Confirm does nothing until the box is ticked, then calls onConfirm and dismisses.
 * Cancel dismisses first, then calls onCancel. Tapping either text link calls
 * FeatureGate.markChecked and opens a WebViewActivity.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.device.util.ActivityUtils;
import app.device.util2.FeatureGate;
import app.util.strings.StringDecoder;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.ui.act.WebViewActivity;

/**
 * 类描述：隐私提示弹窗
 */
public class PrivacyRemindDialog extends Dialog {
    /**
     * Initialised to true, but initView, which the constructor runs, resets it to false, so every
     * dialog starts unticked.
     */
    public boolean checked = true;
    /**
     * May be null. Both button handlers check it before calling, and it is normally set through
     * setListener after construction.
     */
    public PrivacyRemindListener listener;

    public PrivacyRemindDialog(@NonNull Activity context) {
        super(context, R.style.voice_remind_dialog_style);
        initView(context);
    }


    public static void showDialog(Activity activity, PrivacyRemindListener listener) {
        // When ActivityUtils.isAlive reports false, nothing is shown and the listener is never
        // called.
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        PrivacyRemindDialog dialog = new PrivacyRemindDialog(activity);
        // Back press and outside touch cannot close the dialog, so only the cancel and confirm
        // buttons end it.
        dialog.setCancelable(false);
        dialog.setListener(listener);
        dialog.showFullScreen();
    }

    public final void showFullScreen() {
        // The dialog is shown before its window attributes are read, so the match-parent size
        // applies to the displayed window.
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    public final void initView(Context context) {
        View holder = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_privacy_remind, null);
        Window window = getWindow();
        // The background is set during construction, before show, so getWindow is checked for null
        // first.
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("")
            )));
        }
        View cancelTv = holder.findViewById(R.id.voice_dialog_voice_privacy_remind_cancel_tv);
        cancelTv.setOnClickListener(v -> {
            dismiss();
            if (null != listener) {
                listener.onCancel();
            }
        });
        TextView privacyTv = holder.findViewById(R.id.voice_dialog_privacy_remind_app_tv);
        TextView privacyUserTv = holder.findViewById(R.id.voice_dialog_privacy_remind_user_tv);
        ImageView privacyUserIv = holder.findViewById(R.id.voice_dialog_privacy_remind_user_iv);
        // The flag and the unticked image are set together, so the picture matches the state from
        // the start.
        checked = false;
        privacyUserIv.setImageResource(R.drawable.privacy_prot_uncheck);
        privacyTv.setOnClickListener(v -> {
            FeatureGate.markChecked();
            WebViewActivity.start(getContext(),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        });
        privacyUserIv.setOnClickListener(v -> {
            // Each tap flips the flag and swaps the image to match, so the two never disagree.
            checked = !checked;
            if (checked) {
                privacyUserIv.setImageResource(R.drawable.pricacy_prot_check);
            } else {
                privacyUserIv.setImageResource(R.drawable.privacy_prot_uncheck);
            }
        });
        privacyUserTv.setOnClickListener(v -> {
            FeatureGate.markChecked();
            WebViewActivity.start(getContext(),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        });
        View sureTv = holder.findViewById(R.id.voice_dialog_voice_privacy_remind_sure_tv);
        sureTv.setOnClickListener(v -> {
            // While the box is unticked, a confirm tap is ignored and the dialog stays open.
            if (!checked) {
                return;
            }
            // The listener is called before dismiss here, whereas cancel dismisses first.
            if (null != listener) {
                listener.onConfirm();
            }
            dismiss();
        });

        setContentView(holder);
    }

    public void setListener(PrivacyRemindListener listener) {
        this.listener = listener;
    }

    public interface PrivacyRemindListener {
        void onConfirm();

        void onCancel();
    }

}
