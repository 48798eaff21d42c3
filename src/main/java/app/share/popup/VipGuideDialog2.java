/*
 * Shows a VIP guide dialog whose background resource and tip text come from the caller. Two guide
 * areas each call the listener and then dismiss. The VIP area opens a page through
 * ApplicationBootstrap.DebugFlags.openPage and keeps the dialog open. showDialog makes the dialog
 * non-cancelable and shows it full width. The listener is attached afterwards through setListener
 * and must be set before a guide area is tapped. The dismiss override marks guideText with an
 * animation-state tag on every close.
 */
package app.share.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.huanle.voice.change.R;

import app.util.strings.StringDecoder;
import app.bootstrap.ApplicationBootstrap;

public class VipGuideDialog2 extends Dialog {
    /**
     * tip and backgroundRes are assigned before initView, because initView reads both to fill the
     * title and the background.
     */
    public VipGuideDialog2(@NonNull Context context, int backgroundRes, String tip) {
        super(context);
        this.tip = tip;
        this.backgroundRes = backgroundRes;
        initView(context);
    }

    public RelativeLayout guideRoot;
    public RelativeLayout secondGuideRoot;
    /**
     * Caches the guide areas, guideText and vipRootView in fields before bindClick, which attaches
     * handlers to those fields.
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.voice_dialog_open_vip_youdao, null);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decodeLocalOnly(""))));
        }

        TextView titleTips = view.findViewById(R.id.voice_dialog_vip_save_coupons_tips_tv);
        RelativeLayout youdaoRoot = view.findViewById(R.id.voice_youdao_root_view);

        guideRoot = view.findViewById(R.id.voice_dialog_open_vip_guide_go_root);
        secondGuideRoot = view.findViewById(R.id.voice_dialog_open_vip_guide_go_root2);
        guideText = view.findViewById(R.id.voice_dialog_open_vip_guide_go_tv);
        vipRootView = view.findViewById(R.id.voice_youdao_vip_root_view);
        // Applies the caller's resource id as the background of the inner root, not of the dialog
        // window.
        youdaoRoot.setBackgroundResource(backgroundRes);
        titleTips.setText(tip);
        bindClick();
        setContentView(view);
    }

    public RelativeLayout vipRootView;
    public TextView guideText;

    /**
     * Requires guideRoot, secondGuideRoot and vipRootView to be assigned already, which initView
     * does before calling it.
     */
    public final void bindClick() {
        guideRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check on listener here, so setListener must be called before
                // either guide area can be tapped.
                listener.onGuideClick();
                dismiss();
            }
        });
        secondGuideRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGuideClick();
                dismiss();
            }
        });
        vipRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a page without dismissing, so the dialog stays up behind it.
                ApplicationBootstrap.DebugFlags.openPage(getContext(),StringDecoder.decodeLocalOnly(""));
            }
        });
    }

    public VipGuideListener listener;

    public void setListener(VipGuideListener listener) {
        this.listener = listener;
    }

    public String tip;
    public int backgroundRes;

    public interface VipGuideListener{
        void onGuideClick();
    }

    /**
     * With back-key and outside-touch cancelling both disabled, the dialog closes only through a
     * guide area or a direct dismiss call.
     */
    public static VipGuideDialog2 showDialog(Activity context, int backgroundRes, String tip){
        VipGuideDialog2 drawGuideDialog = new VipGuideDialog2(context, backgroundRes, tip);
        drawGuideDialog.setCancelable(false);
        drawGuideDialog.setCanceledOnTouchOutside(false);
        drawGuideDialog.showAtCenter();
        return drawGuideDialog;
    }

    /**
     * Requests full width, wrap-content height and centred gravity. setAttributes applies the
     * modified parameters to the window once it is showing.
     */
    public final void showAtCenter() {
        show();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            if (attr != null) {
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attr.gravity = Gravity.CENTER;
            }
            window.setAttributes(attr);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        guideText.setTag(R.id.voice_view_tag_animation_state,true);
    }
}
