/*
 * Shows a prompt to open VIP, centered and at full width. The constructor keeps the source string
 * and builds the view: it inflates the layout, sets the window background, finds the views and
 * binds the clicks. The close icon only dismisses. The go area passes the context and source to
 * ApplicationBootstrap.DebugFlags.openVip and then dismisses. Every dismiss also tags goText.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.huanle.voice.change.R;

import app.bootstrap.ApplicationBootstrap;
import app.util.strings.StringDecoder;

/**
 * 开通VIP引导
 */
public class VipGuideDialog extends Dialog {

    public ImageView closeIcon;
    public RelativeLayout goRoot;
    public TextView goText;

    public VipGuideDialog(@NonNull Context context, String source) {
        super(context);

        // Read at click time and passed unchanged to openVip when the go area is tapped.
        this.source = source;
        initView(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Sets the animation-state tag on goText to true once the dialog has closed.
        goText.setTag(R.id.voice_view_tag_animation_state, true);
    }

    public final void showCentered() {
        show();
        // Size and gravity are changed after show(), then written back with setAttributes so the
        // window picks them up.
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams param = window.getAttributes();
            if (null != param) {
                // Wraps the height and fills the width, centered on screen.
                param.height = WindowManager.LayoutParams.WRAP_CONTENT;
                param.width = WindowManager.LayoutParams.MATCH_PARENT;
                
                param.gravity = Gravity.CENTER;
            }

            window.setAttributes(param);
        }
    }

    public static void showGuide(Activity activity, String source) {
        VipGuideDialog dialog = new VipGuideDialog(activity, source);
        dialog.showCentered();
    }

    public final void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_open_vip_guide, null);

        Window window = getWindow();
        if (null != window) {
            // When getWindow returns null, the default background stays.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }

        initChild(contentView);

        setContentView(contentView);
    }

    private void initChild(View contentView) {
        this.closeIcon = contentView.findViewById(R.id.voice_dialog_open_vip_guide_close_iv);
        this.goRoot = contentView.findViewById(R.id.voice_dialog_open_vip_guide_go_root);
        this.goText = contentView.findViewById(R.id.voice_dialog_open_vip_guide_go_tv);
        
        bindClicks();
    }
    
    public final void bindClicks() {
        this.closeIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        this.goRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ApplicationBootstrap.DebugFlags.openVip(getContext(), source);
                // The qualified call reaches this dialog's own dismiss, so the tag update also
                // runs.
                VipGuideDialog.this.dismiss();
            }
        });
    }
    
    public String source;
}
