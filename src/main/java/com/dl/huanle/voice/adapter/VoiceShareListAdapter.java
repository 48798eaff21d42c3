/*
 * Builds the list of share targets and turns a tap on one into a share. Each cell is a third of
 * the screen wide and shows the target's app name and icon. A tap runs shareItem, which records
 * the click, checks the package with isSharePackage and may show a tips dialog. It then calls
 * startShare, which checks the app is installed and hands off to AudioFocusManager. The two
 * constructors fill either shareCallback or shareText, and startShare picks its hand-off by
 * whether shareCallback is null.
 */
package com.dl.huanle.voice.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.huanle.voice.bean.VoiceShareInfoBean;
import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ads.util.AudioFocusManager;
import app.ads.util.ClickTracker;
import app.ads.util.FlagUtils;
import app.bootstrap.ApplicationBootstrap;
import app.startup.AppInitializer;
import app.device.util.AppUtils;
import app.device.util.DebugLog;
import app.device.util.DisplayUtils;
import app.device.util.ToastUtil;
import app.share.popup.ShareVoiceTipsDialog;
import app.util.strings.StringDecoder;

public class VoiceShareListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    public Activity activity;
    public AudioFocusManager.Listener shareCallback;

    public String shareText;
    /**
     * Computed once when the adapter is built as screen width divided by three, so a 1080 px
     * screen gives 360f; it is cast to int when each cell is bound.
     */
    public final float itemWidth;

    public VoiceShareListAdapter(Activity activity, List<BaseItemBean> data, AudioFocusManager.Listener shareCallback) {
        super(data);
        this.activity = activity;
        this.shareCallback = shareCallback;
        itemWidth = DisplayUtils.getScreenWidth(activity.getApplicationContext()) / 3f;
        addItemType(1, R.layout.voice_item_layout_share_voice);
    }

    public VoiceShareListAdapter(Activity activity, List<BaseItemBean> data, String shareText) {
        super(data);
        this.activity = activity;
        this.shareText = shareText;
        itemWidth = DisplayUtils.getScreenWidth(activity.getApplicationContext()) / 3f;
        addItemType(1, R.layout.voice_item_layout_share_voice);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseItemBean item) {
        if (item.getItemType() == 1) {
            // Every type-1 item in this adapter's data must be a VoiceShareInfoBean, or this cast
            // throws ClassCastException.
            VoiceShareInfoBean shareInfo = (VoiceShareInfoBean) item;
            View itemRoot = helper.getView(R.id.voice_item_layout_share_voice_root);

            // The params object is changed in place and then set again so the view picks up the
            // new width; the root view must already have layout params.
            ViewGroup.LayoutParams layoutParams = itemRoot.getLayoutParams();
            layoutParams.width = (int) itemWidth;
            itemRoot.setLayoutParams(layoutParams);

            itemRoot.setOnClickListener(v -> {
                shareItem(shareInfo);
            });
            TextView textView = helper.getView(R.id.voice_item_layout_share_voice_tv);
            ImageView ivShare = helper.getView(R.id.voice_item_layout_share_voice_iv);

            textView.setText(shareInfo.getAppName());
            // With a null image the ImageView keeps whatever drawable it already holds.
            if (shareInfo.getImage() != null) {
                ivShare.setImageDrawable(shareInfo.getImage());
            }
        }
    }

    /**
     * A package that is not installed only shows a toast built from the app name. Otherwise the
     * share goes to AudioFocusManager: with the listener when shareCallback is set, else with
     * shareText as the message.
     */
    public final void startShare(VoiceShareInfoBean shareInfo) {
        DebugLog.logDebug(StringDecoder.decode("") + shareCallback + StringDecoder.decode("") + shareText);
        if (!AppUtils.isPackageInstalled(AppInitializer.getInstance().getContext(), shareInfo.getSharePackage())) {
            ToastUtil.showAlternate(shareInfo.getAppName() + StringDecoder.decode(""));
        } else {
            if (shareCallback != null) {
                AudioFocusManager.getInstance().startWithListener(shareInfo.getSharePackage(), shareInfo.getAppName(), shareCallback);
            } else {
                AudioFocusManager.getInstance().showWithMessage(shareInfo.getSharePackage(), shareInfo.getAppName(),
                        shareText);
            }
        }
    }

    /**
     * The click is recorded first. A package rejected by isSharePackage shows a message and stops
     * here. If ClickTracker.isFlagSet() is true the share starts at once; otherwise the tips
     * dialog appears, and both of its buttons go on to startShare and ignore their boolean.
     */
    public final void shareItem(VoiceShareInfoBean shareInfo) {
        ClickTracker.setEnabled(StringDecoder.decode(""));
        DebugLog.logDebug(StringDecoder.decode("") + shareCallback + StringDecoder.decode("") + shareText + StringDecoder.decode("") + shareInfo);

        if (!isSharePackage(shareInfo.getSharePackage())) {
            ApplicationBootstrap.DebugFlags.show(activity.getApplication(), StringDecoder.decode(""));
            return;
        }

        if (ClickTracker.isFlagSet()) {
            startShare(shareInfo);
        } else {
            ShareVoiceTipsDialog.show(activity, new ShareVoiceTipsDialog.ShareTipsCallback() {
                @Override
                public void onSure(boolean isConfirm) {
                    startShare(shareInfo);
                }

                @Override
                public void onNotRemind(boolean isConfirm) {
                    startShare(shareInfo);
                }
            });
        }
    }

    /**
     * True when the name equals either of two fixed strings, or whenever FlagUtils.isBlocked() is
     * true, whatever the name. TextUtils.equals treats two nulls as equal and never throws on
     * null.
     */
    public final boolean isSharePackage(String packageName) {
        return TextUtils.equals(packageName, StringDecoder.decode(""))
                || TextUtils.equals(packageName, StringDecoder.decode(""))
                || FlagUtils.isBlocked();
    }
}
