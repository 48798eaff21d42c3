/*
 * Asks the user for a name and hands the trimmed text to a listener. The constructor stores the
 * listener and calls initView. initView inflates the layout into the view field, then runs
 * findSubViews before bindEvents, because submit reads nameInput. Cancel closes without a
 * callback. Confirm goes through submit, which keeps the dialog open and shows a toast when the
 * input is empty, and otherwise reports the name and dismisses.
 */
package app.share.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dl.huanle.voice.change.R;

import app.util.strings.StringDecoder;
import app.device.util.ToastUtil;

public class SaveNameDialog extends Dialog {

    /**
     * Filled by findSubViews. It stays null until initView has run, so submit depends on
     * construction having completed.
     */
    public EditText nameInput;
    /**
     * Root of the inflated layout. findSubViews and bindEvents look up their children in it, so it
     * must be assigned first.
     */
    public View view;
    public SaveNameListener listener;

    public SaveNameDialog(@NonNull Context context, SaveNameListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.voice_dialog_layout_voice_save_name_dialog, null);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decodeLocalOnly(""))));
        }

        findSubViews();
        bindEvents();

        setContentView(view);
    }

    public final void findSubViews() {
        nameInput = view.findViewById(R.id.voice_dialog_save_name_input_et);
    }

    public final void bindEvents() {

        view.findViewById(R.id.voice_dialog_save_name_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.voice_dialog_save_name_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Shows the dialog, then requests wrap-content width and height and centred gravity on the
     * window's attribute object. This is skipped when there is no window or no attributes.
     */
    public final void showAtCenter() {
        show();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            if (attr != null) {
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                attr.gravity = Gravity.CENTER;
            }
        }
    }

    public final void submit() {
        // Trimming means input of only spaces counts as empty. For example, "  " is rejected, and
        // " Bob " is saved as "Bob".
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showAlternate(StringDecoder.decodeLocalOnly(""));
            // Returning here leaves the dialog open, so the user can correct the input.
            return;
        }

        // Without a listener a valid name is simply accepted and the dialog closes.
        if (listener != null) {
            listener.onSave(name);
        }

        dismiss();
    }

    public interface SaveNameListener {
        void onSave(String name);
    }

    /**
     * Takes an Activity as the context. The dialog is not returned, so the caller cannot dismiss
     * it directly.
     */
    public static void showDialog(Activity activity, SaveNameListener listener) {
        SaveNameDialog saveNameDialog = new SaveNameDialog(activity, listener);
        saveNameDialog.showAtCenter();
    }
}
