package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.center.text.TextHelper;
import com.sdk.payment.R;

public class CommonTipsDialog extends Dialog {

    public View rootView;
    public TextView titleView, contentView, leftButton, rightButton;
    public ImageView closeButton;
    public View rightButtonMargin;
    public ActionListener listener;

    public interface ActionListener {
        // invoked by the right button
        void onLeftClick();
        // invoked by the left button
        void onRightClick();

    }

    public CommonTipsDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    @SuppressLint("StringFormatMatches")
    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.pay_dialog_layout_common_tips, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(TextHelper.getText(""))));
        }
        findView();
        bindEvent();
        setContentView(rootView);
    }

    @SuppressLint("")
    public final void findView() {
        titleView = rootView.findViewById(R.id.dialog_common_title_tv);
        contentView = rootView.findViewById(R.id.dialog_common_content_tv);
        leftButton = rootView.findViewById(R.id.dialog_common_left_btn);
        rightButton = rootView.findViewById(R.id.dialog_common_right_btn);
        rightButtonMargin = rootView.findViewById(R.id.dialog_common_right_btn_margin);
        closeButton = rootView.findViewById(R.id.dialog_common_close_iv);
    }

    public final void bindEvent() {
        // close button
        closeButton.setOnClickListener(v -> dismiss());

        // left button
        leftButton.setOnClickListener(v -> {
            dismiss();
            listener.onRightClick();
        });

        // right button
        rightButton.setOnClickListener(v -> {
            dismiss();
            listener.onLeftClick();
        });
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public final void setTitleAndContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    /**
     * Shows a dialog with a title and a content.
     * @param context  context of dialog
     * @param title    title of dialog
     * @param content  content of dialog
     * @param listener listener of the buttons
     */
    public static CommonTipsDialog create(Context context, String title, String content, ActionListener listener) {
        CommonTipsDialog dialog = new CommonTipsDialog(context);
        dialog.setTitleAndContent(title, content);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a dialog and sets the texts of its two buttons.
     * @param context   context of dialog
     * @param title     title of dialog
     * @param content   content of dialog
     * @param leftText  text of the left button, hides it when empty
     * @param rightText text of the right button
     * @param listener  listener of the buttons
     */
    public static CommonTipsDialog createWithButtons(Context context, String title, String content, String leftText, String rightText, ActionListener listener) {
        CommonTipsDialog dialog = new CommonTipsDialog(context);
        dialog.setContent(title, content, leftText, rightText);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    public final void setContent(String title, String content, String leftText, String rightText) {
        setTitleAndContent(title, content);
        if(TextUtils.isEmpty(leftText)) {
            leftButton.setVisibility(View.GONE);
            rightButtonMargin.setVisibility(View.GONE);
        }
        leftButton.setText(leftText);
        rightButton.setText(rightText);
    }
}
