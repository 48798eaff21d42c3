/*
 * Presents a bottom-anchored sharing popup whose grid lists ShareActivity.shareList, plus static
 * entry points that either show it or start ShareActivity. Building the popup inflates the layout,
 * wires the cancel button, binds a three-column grid sized by item count and dims the host window.
 * dismiss restores the window's full opacity, so the dim and its undo are paired across
 * construction and dismissal. The static helpers return quietly when the activity is null or
 * finishing, or when no root view is given.
 */
package app.share.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.huanle.voice.adapter.VoiceShareListAdapter;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.ui.act.ShareActivity;
import com.dl.huanle.voice.utils.VoiceGridItemDecoration;

import app.ads.util.AudioFocusManager;
import app.device.util.DebugLog;
import app.device.util.DisplayUtils;
import app.startup.DialogHelper;
import app.util.strings.StringDecoder;

public class VoiceSharePopup extends PopupWindow {

    public Activity activity;
    public View contentView;
    public RecyclerView recyclerView;
    public String shareContent;
    public AudioFocusManager.Listener shareInfo;

    public VoiceSharePopup(Activity activity, AudioFocusManager.Listener shareInfo) {
        super(activity);

        this.shareInfo = shareInfo;
        this.activity = activity;
        // initView dims the host window here, at construction, not when the popup is shown.
        initView();
    }

    public static void dismissPopup(VoiceSharePopup popup) {
        popup.dismissPopup();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Window window = activity.getWindow();
        // Alpha 1.0 undoes the 0.25 set in initView.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        window.setAttributes(lp);
    }


    public final void initShareList() {
        bindShareList();
    }

    public final void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.voice_view_layout_share_voice, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        // Focusable, so the popup receives key events such as Back while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.voice_share_window);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindViews();
        initShareList();

        // 弹窗显示时调暗宿主页面
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.25f;
        window.setAttributes(lp);
    }

    public final void bindViews() {
        recyclerView = contentView.findViewById(R.id.voice_view_layout_share_rl);

        contentView.findViewById(R.id.voice_view_layout_share_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VoiceSharePopup.dismissPopup(VoiceSharePopup.this);
            }
        });
    }

    public final void bindShareList() {
        // The adapter gets the listener when one was supplied, otherwise the shareContent string.
        VoiceShareListAdapter adapter = shareInfo != null ? new VoiceShareListAdapter(activity, ShareActivity.shareList,shareInfo) : new VoiceShareListAdapter(activity, ShareActivity.shareList, shareContent);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        // The decoration is added only when none exists, so spacing does not stack if the list is
        // bound again.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new VoiceGridItemDecoration());
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        updateGridHeight(ShareActivity.shareList.size());
    }

    public static void openShareActivity(Activity activity, String content, View root) {
        if (activity == null ||
                activity.isFinishing() ||
                root == null) {
            return;
        }

        // root is only checked, not used, before the activity is started.
        ShareActivity.start(activity, content);
    }

    public static void showVoiceShare(Activity activity, AudioFocusManager.Listener shareInfo, View root) {
        if (activity == null ||
                activity.isFinishing() ||
                root == null) {
            return;
        }
        DebugLog.logDebug(StringDecoder.decode(""));
        DialogHelper.getInstance().showDialog(activity);
        VoiceSharePopup popup = new VoiceSharePopup(activity, shareInfo);
        popup.showAtBottom(root);
        // DialogHelper is asked to dismiss its dialog after a delay of 1000, while the popup stays
        // open.
        DialogHelper.getInstance().dismissDialogAfter(1000);
    }

    public final void updateGridHeight(int count) {

        if (count == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // More than nine items keeps the layout's own height rather than growing past three rows.
        if (count > 9) {
            return;
        }
        // The cast requires the RecyclerView's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        long rows = (long) Math.ceil(count / 3d);
        DebugLog.logDebug(StringDecoder.decode("") + rows);

        // Example: 7 items give ceil(7 / 3.0) = 3 rows, so 3 * 98 = 294 dp, which is then
        // converted to pixels.
        layoutParams.height = DisplayUtils.dp2px(activity, rows * 98L);

        recyclerView.setLayoutParams(layoutParams);
    }

    public final void dismissPopup() {
        dismiss();
    }

    public void showAtBottom(View view) {
        // Offsets of 0 put the popup flush with the bottom of the window containing view, centred
        // horizontally.
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
