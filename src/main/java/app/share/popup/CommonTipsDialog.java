/*
 * A general tips dialog with a title, body text, up to two buttons and a close icon, all taken
 * from one inflated layout. The constructor runs initView, which inflates the layout, binds the
 * view fields, attaches the click handlers and then sets the content view, so the setters work
 * right after construction. Each static show method configures a new dialog, shows it and returns
 * it. Either button dismisses the dialog before it calls the matching Callback2 method.
 */
package app.share.popup;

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

import app.util.strings.StringDecoder;
import com.dl.huanle.voice.change.R;

/**
 * 通用弹窗
 */
public class CommonTipsDialog extends Dialog {

    public TextView titleText;
    public TextView contentText;
    public TextView leftButton;
    public View rightButtonDivider;
    public TextView rightButton;
    public ImageView closeButton;
    /**
     * Read only inside the button click handlers, so it has to be set before the user can tap a
     * button.
     */
    public Callback2 callback;
    /**
     * Root of the inflated layout; bindViews looks up every view field inside it.
     */
    public View contentView;

    /**
     * In this form, closeBtn only changes the title text size, and setButtonTexts always makes the
     * close icon invisible, whatever closeBtn is.
     */
    public static CommonTipsDialog show(Context context, String title, String content, String leftBtnTxt, String rightBtnTxt, boolean closeBtn, Callback2 callback){
        CommonTipsDialog dialog = new CommonTipsDialog(context);
        dialog.setTitleAndContent(title, content, closeBtn);
        dialog.setButtonTexts(leftBtnTxt, rightBtnTxt);
        dialog.setCallback(callback);
        dialog.show();
        return dialog;
    }

    @SuppressLint("")
    public final void bindViews(){
        titleText = contentView.findViewById(R.id.dialog_common_title_tv);
        contentText = contentView.findViewById(R.id.dialog_common_content_tv);
        leftButton = contentView.findViewById(R.id.dialog_common_left_btn);
        rightButtonDivider = contentView.findViewById(R.id.dialog_common_right_btn_right);
        rightButton = contentView.findViewById(R.id.dialog_common_right_btn);
        closeButton = contentView.findViewById(R.id.dialog_common_close_iv);
    }

    /**
     * initView runs here, so all view fields are bound before any setter can be called on the new
     * instance.
     */
    public CommonTipsDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * This short form never calls setButtonTexts, so the buttons keep whatever text and visibility
     * the layout gives them.
     */
    public static CommonTipsDialog show(Context context, String title, String content, Callback2 callback){
        CommonTipsDialog dialog = new CommonTipsDialog(context);
        dialog.setTitleAndContent(title, content, false);
        dialog.setCallback(callback);
        dialog.show();
        return dialog;
    }

    @SuppressLint("StringFormatMatches")
    public final void initView(Context context) {
        // Inflated with no parent; setContentView at the end of initView attaches it to the dialog
        // window.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_common_tips, null);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }
        // bindViews must run before setClickListeners, because setClickListeners calls methods on
        // the bound views.
        bindViews();
        setClickListeners();

        setContentView(contentView);
    }

    public final void setTitleAndContent(String title, String content, boolean closeBtn){
        titleText.setText(title);
        // When closeBtn is true the title size is set to 17 (sp by default for
        // TextView.setTextSize); when false the layout's size stays.
        if (closeBtn){
            titleText.setTextSize(17);
        }
        contentText.setText(content);
    }

    public final void setButtonTexts(String leftBtnTxt, String rightBntTxt){
        // TextUtils.isEmpty is true for both null and "". In that case the divider is hidden along
        // with the left button, so only the right button remains.
        if (TextUtils.isEmpty(leftBtnTxt)){
            leftButton.setVisibility(View.GONE);
            rightButtonDivider.setVisibility(View.GONE);
        }
        // The text is still set when the button is hidden; it has no visible effect.
        leftButton.setText(leftBtnTxt);
        rightButton.setText(rightBntTxt);
        closeButton.setVisibility(View.INVISIBLE);
    }

    public final void setClickListeners() {
        closeButton.setOnClickListener(v -> dismiss());

        // The dialog is dismissed first, so the callback runs after the dialog has started
        // closing.
        leftButton.setOnClickListener(v -> {
            dismiss();
            callback.onLeftClick();
        });

        rightButton.setOnClickListener(v -> {
            dismiss();
            callback.onRightClick();
        });
    }

    public void setCallback(Callback2 callback2) {
        this.callback = callback2;
    }

    // 按钮回调
    public interface Callback2 {
        /**
         * Runs after the left button has dismissed the dialog.
         */
        void onLeftClick();
        /**
         * Runs after the right button has dismissed the dialog.
         */
        void onRightClick();
    }
}
