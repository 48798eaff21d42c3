/*
 * A share tips dialog with three actions. Sure and not-remind each pass remindChecked to the
 * matching ShareTipsCallback method, if a callback was given, and then dismiss the dialog.
 * Not-remind also calls ClickTracker.setFlag. The help action opens a WebViewActivity page and
 * leaves the dialog open.
 */
package app.share.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import app.ads.util.ClickTracker;
import app.util.strings.StringDecoder;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.ui.act.WebViewActivity;

public class ShareVoiceTipsDialog extends Dialog {
    /**
     * May be null; both handlers check it before use, so the dialog also works with no callback.
     */
    public ShareTipsCallback callback;
    /**
     * Starts true and is only read within this class, so both callback methods receive true from
     * it here.
     */
    public boolean remindChecked = true;

    /**
     * The callback is stored before initView so that it is in place before any listener can fire.
     */
    public ShareVoiceTipsDialog(@NonNull Context context, ShareTipsCallback callback) {
        super(context);
        this.callback = callback;
        initView(context);
    }

    public final void initView(Context context) {
        // The inflater is looked up by system service name with a decoded key and cast to
        // LayoutInflater.
        View contentView = ((LayoutInflater) context.getSystemService(StringDecoder.decode("")))
                .inflate(R.layout.voice_dialog_layout_share_voice_tips, null);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }

        contentView.findViewById(R.id.voice_share_voice_tips_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onSure(remindChecked);
                }
                // Dismissed even when no callback is set.
                dismiss();
            }
        });

        contentView.findViewById(R.id.voice_share_voice_tips_not_remind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onNotRemind(remindChecked);
                }
                // Runs after the callback and before dismiss, and only on the not-remind path.
                ClickTracker.setFlag();
                dismiss();
            }
        });

        contentView.findViewById(R.id.voice_share_voice_tips_apply_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //帮助页
                WebViewActivity.start(getContext(),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        });

        // Set after all listeners are attached to views inside contentView.
        setContentView(contentView);
    }

    public interface ShareTipsCallback {

        void onSure(boolean isRemind);

        void onNotRemind(boolean isRemind);

    }

    /**
     * Builds, shows and returns the dialog; it stays cancelable, so the back key can close it
     * without calling either callback.
     */
    public static ShareVoiceTipsDialog show(Context context, ShareTipsCallback callback) {
        ShareVoiceTipsDialog dialog = new ShareVoiceTipsDialog(context, callback);
        dialog.show();
        return dialog;
    }

}
