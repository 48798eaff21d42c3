/*
 * Shows the result of saving a voice. The constructor stores the callback and the isSuccess flag
 * before initView reads them. isSuccess picks which views, title and icon the layout shows. Three
 * actions follow: share calls onClick and closes, close only closes, and mine-voice closes, calls
 * onMineClick and then opens MineCollectionActivity.
 */
package app.share.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.strings.StringDecoder;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.ui.act.MineCollectionActivity;

public class VoiceSaveDialog extends Dialog {
    public SaveCallback callback;
    public boolean isSuccess;

    /**
     * isSuccess must be assigned before initView, because initView branches on it; a later change
     * to the field does not redraw the dialog.
     */
    public VoiceSaveDialog(@NonNull Context context, SaveCallback callback, boolean isSuccess) {
        super(context);
        this.callback = callback;
        this.isSuccess = isSuccess;
        initView(context);
    }

    public final void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_voice_save_dialog, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }

        // Success shows the share button along with the success title and icon.
        if (isSuccess) {
            contentView.findViewById(R.id.voice_dialog_voice_save_share_tv).setVisibility(View.VISIBLE);
            TextView titileResult = contentView.findViewById(R.id.text_title_voice_save);
            titileResult.setText(StringDecoder.decode(""));
            ImageView iconResult = contentView.findViewById(R.id.image_type_voice_save);
            iconResult.setImageResource(R.drawable.voice_ic_success_save_voice);
        } else {
            // On failure the share button is INVISIBLE, which keeps its layout space, while the
            // success root is GONE and the failure text is shown.
            contentView.findViewById(R.id.voice_dialog_voice_save_share_tv).setVisibility(View.INVISIBLE);
            ImageView iconResult = contentView.findViewById(R.id.image_type_voice_save);
            iconResult.setImageResource(R.drawable.voice_ic_fail_save_voice);
            TextView titileResult = contentView.findViewById(R.id.text_title_voice_save);
            titileResult.setText(StringDecoder.decode(""));
            contentView.findViewById(R.id.voice_dialog_save_dialog_fail_tv).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.voice_dialog_save_dialog_success_root).setVisibility(View.GONE);
        }

        // Registered in both cases, but on failure the button is invisible and so cannot be
        // tapped.
        contentView.findViewById(R.id.voice_dialog_voice_save_share_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onClick();
                }
                dismiss();
            }
        });

        // Closes without calling the callback.
        contentView.findViewById(R.id.voice_dialog_save_dialog_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        contentView.findViewById(R.id.voice_dialog_voice_save_mine_voice_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then notifies the callback, then starts the activity from the
                // dialog's own context.
                dismiss();
                if (callback != null) {
                    callback.onMineClick();
                }
                MineCollectionActivity.start(getContext());
            }
        });

        setContentView(contentView);
    }

    /**
     * Both methods are optional at the call site, since every call checks callback for null.
     */
    public interface SaveCallback {
        void onClick();

        void onMineClick();
    }

    /**
     * Takes an Activity, so the dialog has an activity context. It is not cancelable, so the back
     * key cannot close it and only the three buttons do.
     */
    public static VoiceSaveDialog show(Activity context, boolean isSuccess, SaveCallback callback) {
        VoiceSaveDialog VoiceSaveDialog = new VoiceSaveDialog(context, callback, isSuccess);
        VoiceSaveDialog.setCancelable(false);
        VoiceSaveDialog.show();
        return VoiceSaveDialog;
    }

}
