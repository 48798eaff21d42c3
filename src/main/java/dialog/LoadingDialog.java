/*
 * Shows a loading dialog with an optional message and a close icon. The constructor inflates the
 * layout through initView. showLoading then makes the dialog cancelable and calls adjustWindow,
 * which shows it before resizing its window. The window gets the screen height minus 60dp as its
 * height, a content-wrapping width and a transparent background.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.device.util.DisplayUtils;
import com.dl.huanle.voice.change.R;

/**
 * 类描述：请求loading
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context, String msg) {
        super(context, R.style.app_common_request_loading_style);
        initView(context, msg);
    }

    /**
     * Returns the dialog already showing, so the caller can keep the reference and dismiss it
     * later.
     */
    public static LoadingDialog showLoading(Activity activity, boolean isCanBack, String msg) {
        LoadingDialog loadingDialog = new LoadingDialog(activity, msg);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.adjustWindow();
        return loadingDialog;
    }

    /**
     * 调整位置
     */
    public final void adjustWindow() {
        // The dialog is shown before its window attributes are changed, so the size and background
        // set below apply to the displayed window.
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                // Example: if dp2px returns 180 for 60dp on a 1920px-high screen, the height
                // becomes 1740px.
                layoutParams.height = (int) (DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.dp2px(getContext(), 60F));
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public final void initView(Context context, String msg) {
        View holder = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_request_loading, null);
        TextView contentTv = holder.findViewById(R.id.voice_dialog_request_loading_tv);
        ImageView closeIv = holder.findViewById(R.id.voice_dialog_request_loading_close_iv);
        // The close icon dismisses the dialog directly, separate from the back-press and
        // outside-touch cancel settings.
        closeIv.setOnClickListener(v -> {
            dismiss();
        });
        // A null or empty message hides the text view, so the layout shows without text.
        if (TextUtils.isEmpty(msg)) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setText(msg);
            contentTv.setVisibility(View.VISIBLE);
        }
        setContentView(holder);
    }
}
