/*
 * Shows a dialog offering one or two items to unlock, each chosen by tapping its area. The
 * constructor inflates the layout, finds the views and attaches the click handlers. setItems then
 * stores the list and fills the views, and showDialog runs these steps and shows the dialog.
 * bindData picks one random index for three parallel string arrays and shows the first item, plus
 * the second only when the list holds exactly two. Item taps hand the item to UnlockCallback if
 * one is set; close, not-remind and item taps all dismiss the dialog.
 */
package app.share.popup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;
import com.dl.huanle.voice.change.R;

import java.util.ArrayList;
import java.util.Random;

import app.ads.util.ClickTracker;
import app.util.strings.StringDecoder;

public class AdjustUnlockTipsDialog extends Dialog {

    /**
     * Rebinds at once, so it relies on the views already found in the constructor.
     */
    public void setItems(int downloadCount, ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> items) {
        this.items = items;
        bindData();
    }

    public final void bindData() {
        // One index serves all three arrays so the title, content and hint stay matched; with four
        // entries each, it ranges from 0 to 3.
        int index = new Random().nextInt(titles.length);
        titleView.setText(titles[index]);
        contentText.setText(subtitles[index]);
        tipsText.setText(hints[index]);
        
        // The list must not be empty, or get(0) throws.
        VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean item = items.get(0);
        image1View.setImageResource(item.getImageResId());
        name1View.setText(item.getName());
        
        // The check is for exactly two: with three or more items the second row is hidden, just as
        // with one.
        if (items.size() == 2) {
            item = items.get(1);
            image2View.setImageResource(item.getImageResId());
            name2View.setText(item.getName());
        } else {
            item2Container.setVisibility(View.GONE);
        }
    }

    public ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> items;

    public void setListener(UnlockCallback listener) {
        this.unlockCallback = listener;
    }

    public View rootView;

    @SuppressLint("StringFormatMatches")
    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_adjust_unlock_tips, null);
        Window window = getWindow();
        if (null != window) {
            // getWindow can return null, so the background color is set only when a window exists.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }

        // Views are looked up on rootView itself, so they can be bound before setContentView.
        bindViews();
        setContentView(rootView);

    }

    public final void bindViews() {
        this.titleView = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_title);
        this.contentText = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_content);
        this.tipsText = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_text);
        this.notRemindButton = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_not_remind);
        this.closeButton = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_close);

        this.image1View = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_desc1);
        this.name1View = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_name1);

        this.image2View = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_desc2);
        this.name2View = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_name2);

        RelativeLayout item1Container = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_parent1);
        this.item2Container = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_parent2);
        
        this.root1 = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_root1);
        this.root2 = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_root2);
        
        // Handlers are attached once here and read items and unlockCallback at click time, so data
        // and a listener set later still apply.
        bindClicks();
    }
    
    public final void bindClicks() {
        this.closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        this.notRemindButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records the not-remind choice through ClickTracker before closing.
                ClickTracker.setMarked(StringDecoder.decode(""));
                dismiss();
            }
        });
        
        this.root1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a callback, tapping an item only dismisses the dialog.
                if(null != unlockCallback) {
                    unlockCallback.onItemChosen(items.get(0));
                }
                dismiss();
            }
        });
        this.root2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(null != unlockCallback) {
                    // Reads the second item, so this area relies on the list holding two.
                    unlockCallback.onItemChosen(items.get(1));
                }
                dismiss();
            }
        });
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
    
    /**
     * Four entries, matched by index with subtitles and hints.
     */
    public static final String titles[] = {StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")};

    public TextView titleView;

    public static final String subtitles[] = {StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")};

    public TextView contentText;

    public static final String hints[] = {StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")};

    public TextView tipsText;

    public TextView notRemindButton;

    public ImageView closeButton;

    public ImageView image1View;
    public TextView name1View;

    public ImageView image2View;
    public TextView name2View;

    public AdjustUnlockTipsDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Receives the item whose area was tapped, just before the dialog dismisses.
     */
    public interface UnlockCallback {
        void onItemChosen(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean item);
    }
    
    public UnlockCallback unlockCallback;
    
    /**
     * 第一个条目的点击区域
     */
    public RelativeLayout root1;
    /**
     * 第二个条目的点击区域
     */
    public RelativeLayout root2;
    /**
     * 第二个条目的容器
     */
    public RelativeLayout item2Container;

    /**
     * 人声解锁
     */
    public static AdjustUnlockTipsDialog showDialog(Context context, int downloadCount, ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> items) {
        AdjustUnlockTipsDialog dialog = new AdjustUnlockTipsDialog(context);

        // Items are bound before show so the dialog never appears empty; the returned dialog lets
        // the caller set a listener afterwards.
        dialog.setItems(downloadCount, items);

        dialog.show();

        return dialog;
    }
}
