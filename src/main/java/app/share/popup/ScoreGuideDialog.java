/*
 * A five-star rating prompt. The constructor inflates the layout, binds the stars into starViews
 * under keys 1 to 5, wires the listeners and logs a statistics event, so that event fires each
 * time an instance is built, even one that is never shown. Tapping a star stores the score and
 * redraws the stars. Commit then branches on the score: with no score it shows a toast and stays
 * open; with a score it writes a boolean preference, and either shows a toast and closes for 1 to
 * 4, or logs an event and calls gotoMarket for 5.
 */
package app.share.popup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.DeviceInfo;
import app.store.base.common.Preferences;
import app.voice.base.common.ads.AdTracker;
import app.voice.base.common.ads.AdUtil;
import app.device.util.StatisticsHelper;
import app.device.util.ToastUtil;
import app.util.strings.StringDecoder;
import com.dl.huanle.voice.change.R;

public class ScoreGuideDialog extends Dialog {

    public View rootView;
    public ImageView closeIcon;
    public Button commitButton;
    public ImageView star1;
    public ImageView star2;
    public ImageView star3;
    public ImageView star4;
    public ImageView star5;

    /**
     * Maps score to star view; setScore relies on the keys being exactly 1 to 5.
     */
    public SparseArray<ImageView> starViews = new SparseArray<>();

    /**
     * -1 means no star has been tapped yet; the commit handler checks for it.
     */
    public int selectedScore = -1;

    public static ScoreGuideDialog showScoreGuide(Context context){
        ScoreGuideDialog dialog = new ScoreGuideDialog(context);
        // The dialog cannot be cancelled and touches outside it are ignored, so only the close
        // icon or the commit button can dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false); // 禁用外部触摸
        dialog.show();

        // Called after show(), so it runs only on this path and not when an instance is built
        // directly.
        AdTracker.markShown(StringDecoder.decode(""));
        return dialog;
    }

    /**
     * Reads a boolean preference and returns false if it was never written.
     */
    public static boolean shouldShowGuide(){
        return Preferences.getInstance().getBoolean(StringDecoder.decode(""), false);
    }

    public ScoreGuideDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    @SuppressLint("StringFormatMatches")
    public final void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.app_dialog_layout_score_guide_tips, null);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }

        bindViews();
        bindListeners();

        StatisticsHelper.event(StringDecoder.decode(""), StringDecoder.decode(""));
        setContentView(rootView);
    }

    @SuppressLint("")
    public final void bindViews(){
        closeIcon = rootView.findViewById(R.id.voice_dialog_score_guide_close);
        commitButton = rootView.findViewById(R.id.voice_dialog_score_guide_btn_commit);
        star1 = rootView.findViewById(R.id.voice_dialog_star_one);
        star2 = rootView.findViewById(R.id.voice_dialog_star_two);
        star3 = rootView.findViewById(R.id.voice_dialog_star_three);
        star4 = rootView.findViewById(R.id.voice_dialog_star_four);
        star5 = rootView.findViewById(R.id.voice_dialog_star_five);

        TextView titleDesc = rootView.findViewById(R.id.voice_dialog_score_guide_title_desc);
        // The title text is a decoded prefix, the device description and a decoded suffix, joined
        // in that order.
        titleDesc.setText(StringDecoder.decode("") + DeviceInfo.instance.getDeviceDesc(getContext()) + StringDecoder.decode(""));

        starViews.put(1, star1);
        starViews.put(2, star2);
        starViews.put(3, star3);
        starViews.put(4, star4);
        starViews.put(5, star5);
    }

    public final void bindListeners(){
        star1.setOnClickListener(v -> setScore(1));
        star2.setOnClickListener(v -> setScore(2));
        star3.setOnClickListener(v -> setScore(3));
        star4.setOnClickListener(v -> setScore(4));
        star5.setOnClickListener(v -> setScore(5));

        closeIcon.setOnClickListener(v -> {
            StatisticsHelper.event(StringDecoder.decode(""), StringDecoder.decode(""));
            dismiss();
        });

        commitButton.setOnClickListener(v -> {
            // Without a selection, a toast is shown and the dialog stays open for another try.
            if (selectedScore == -1){
                ToastUtil.showAlternate(StringDecoder.decode(""));
                return;
            }

            // Written for every real score, whether or not the user then goes on to gotoMarket.
            Preferences.getInstance().putBoolean(StringDecoder.decode(""), true);

            // Scores 1 to 4 end here with a toast; only a score of 5 reaches the event and
            // gotoMarket below.
            if (selectedScore <= 4){
                ToastUtil.showAlternate(StringDecoder.decode(""));
                dismiss();
                return;
            }

            StatisticsHelper.event(StringDecoder.decode(""), StringDecoder.decode(""));
            gotoMarket();
            dismiss();
        });
    }

    public final void gotoMarket(){
        // Calls AdUtil.show only when AdUtil.isReady returns true; otherwise a toast is shown and
        // nothing else happens.
        if (AdUtil.isReady()){
            AdUtil.show(getContext());
        }else {
            ToastUtil.showAlternate(StringDecoder.decode(""));
        }
    }

    /**
     * score must be between 1 and 5: SparseArray.get returns null for a missing key, so a score
     * above 5 would fail on the second loop.
     */
    public final void setScore(int score){
        selectedScore = score;

        int size = starViews.size();
        // Resets every star first, so lowering the score also clears the stars above it. For
        // example, going from 5 to 3 turns all five off, then the second loop turns 1 to 3 back
        // on.
        for (int i=0; i<size; i++){
            // 先设置成未选中状态
            starViews.get(i+1).setImageResource(R.mipmap.app_score_guide_start_not_select);
        }

        // Keys run from 1, so i + 1 maps index 0 to star 1; for score 2 this lights stars 1 and 2.
        for (int i=0; i<score; i++){
            // 再设置选中的状态
            starViews.get(i+1).setImageResource(R.mipmap.app_score_guide_start_select);
        }
    }
}
