/*
 * Builds a permission-request dialog from a shared layout. It fills in a title and an
 * HTML-formatted floating-window tip, then wires three buttons. Cancel and confirm each pass the
 * current enabled flag to the optional listener and then dismiss. The help button opens a web page
 * and leaves the dialog open. All setup runs in the constructor, so showDialog only has to
 * construct and show.
 */
package app.share.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.ui.act.WebViewActivity;

import app.util.strings.StringDecoder;

public class FloatPermissionDialog extends Dialog {
    public FloatPermissionDialog(@NonNull Context context, FloatPermissionListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    /**
     * Runs from the constructor after the listener field is assigned, so the click handlers see
     * the listener that was passed in. The background drawable is only applied when getWindow
     * returns a window.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(StringDecoder.decodeLocalOnly(""));
        View view = inflater.inflate(R.layout.voice_dialog_layout_float_permission_apply, null);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decodeLocalOnly(""))));
        }

        TextView title = view.findViewById(R.id.voice_float_permission_apply_title);
        title.setText(StringDecoder.decodeLocalOnly(""));

        TextView tip = view.findViewById(R.id.voice_float_permission_apply_content1);
        // Html.fromHtml turns markup in the string resource into formatted text, so tags in the
        // resource render as styling rather than literal characters.
        tip.setText(Html.fromHtml(context.getString(R.string.voice_float_permission_tip_first)));

        view.findViewById(R.id.voice_float_permission_apply_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed: the button still closes the dialog, it just reports
                // nothing.
                if (listener!=null){
                    listener.onCancel(enabled);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.voice_float_permission_apply_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel and confirm, this handler does not dismiss, so the dialog is still
                // showing when the user returns from the web page.
                WebViewActivity.start(getContext(), StringDecoder.decodeLocalOnly(""), StringDecoder.decodeLocalOnly(""));
            }
        });
        view.findViewById(R.id.voice_float_permission_apply_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onConfirm(enabled);
                }
                dismiss();
            }
        });

        // Runs last, so the view is attached with every click listener already bound.
        setContentView(view);
    }

    public FloatPermissionListener listener;
    /**
     * Starts true and is the value both callbacks receive. Nothing in this class changes it, so
     * any other value must be written to this public field before a button is tapped.
     */
    public boolean enabled = true;

    public static FloatPermissionDialog showDialog(Context context, FloatPermissionListener listener){
        FloatPermissionDialog dialog = new FloatPermissionDialog(context, listener);
        dialog.show();
        return dialog;
    }

    public interface FloatPermissionListener{
        void onCancel(boolean enabled);

        void onConfirm(boolean enabled);
    }
}
