/*
 * Loading dialog with optional text and a close button. create builds it and applies the cancel
 * flags, then adjustWindow shows it and sizes its window, so a dialog from create is already on
 * screen. Calling the constructor alone only inflates the content.
 */
package app.ui.loading;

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

import com.dl.huanle.voice.change.R;

import app.device.util.DisplayUtils;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context, boolean notCancelable, String loadingText) {
        super(context, R.style.common_request_loading_style);
        initView(context, notCancelable, loadingText);
    }

    public static LoadingDialog create(Activity activity, boolean notCancelable, String loadingText) {
        LoadingDialog loadingDialog = new LoadingDialog(activity, notCancelable, loadingText);
        // When notCancelable is false, a back press or an outside touch dismisses the dialog; when
        // it is true, both are blocked.
        if (notCancelable){
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }else {
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        loadingDialog.adjustWindow();
        return loadingDialog;
    }

    public final void adjustWindow(){
        show();
        Window window = getWindow();
        if (window != null){
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null){
                // Height is screen height minus dp2px of 60, truncated to int; for example, 2000
                // and 180 give 1820. Width wraps the content.
                attributes.height = (int) (DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.dp2px(getContext(), 60));
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
            }
            // A transparent background leaves only the inflated layout visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public final void initView(Context context, boolean notCancelable, String loadingText) {
        View view = LayoutInflater.from(context).inflate(R.layout.sprint_dialog_layout_request_loading, null);
        TextView tvLoading = view.findViewById(R.id.voice_dialog_request_loading_tv);
        ImageView closeIv = view.findViewById(R.id.voice_dialog_request_loading_close_iv);
        // The close icon calls dismiss directly, so it closes the dialog even when notCancelable
        // is true.
        closeIv.setOnClickListener(v -> dismiss());
        // isEmpty also covers null, so a null text hides the label.
        if (TextUtils.isEmpty(loadingText)){
            tvLoading.setVisibility(View.GONE);
        }else {
            tvLoading.setText(loadingText);
            tvLoading.setVisibility(View.VISIBLE);
        }
        setContentView(view);
    }

}
