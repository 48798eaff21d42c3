/*
 * Binds a grid of voice packs, three to a row, with two layouts: type 1 grid cells and type 2
 * guide cards. Both paths decide lock state through isUnlocked and show a per-pack play count from
 * RandomCounterStore, divided by ten thousand before formatting. Both send taps to
 * openVoiceDetail, which fills VoiceTypeDetailParams and starts VoiceTypeDetailActivity. The
 * feature flags, the VIP state and the cell width are read once in the constructor, and isUnlocked
 * and the branches in convert then reuse those values.
 */
package com.dl.huanle.voice.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.huanle.voice.bean.VoiceDataBean;
import com.dl.huanle.voice.bean.VoiceTypeDetailParams;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.ui.act.VoiceTypeDetailActivity;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.text.DecimalFormat;
import java.util.List;

import app.ads.util.BaseAdController;
import app.ads.util.FlagUtils;
import app.ads.util.RandomCounterStore;
import app.device.util.DisplayUtils;
import app.device.util.GlideLoader;
import app.reflect.StringResources;

public class VoiceListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    public Activity activity;
    /**
     * Passed unchanged into every detail request built by openVoiceDetail.
     */
    public int voiceOneId;

    public static boolean superVipFlag;
    /**
     * Filled from BaseAdController.checkBasic at construction; when true it unlocks any pack that
     * is not forced locked by voiceVipType 1.
     */
    public boolean superVip;
    /**
     * Keyed by adapter position; each bind overwrites the entry, so it holds the last holder bound
     * at that position.
     */
    public SparseArray<BaseViewHolder> holderCache = new SparseArray<>();
    /**
     * A value of 1 makes isUnlocked skip the per-pack VIP check.
     */
    public int voiceFilterType = 0;

    //数据展示模式
    public final int displayMode;
    //条目宽度，屏幕宽度的三分之一
    public final float itemWidth;
    /**
     * Both this flag and vipEnabled take the same FlagUtils.isRestricted value, so they are always
     * equal here.
     */
    public final boolean showUnlockEntry;
    public final boolean vipEnabled;


    public VoiceListAdapter(Activity activity, List<BaseItemBean> data, int voiceOneId, int displayMode, RecyclerView rvVoiceList) {
        super(data);
        this.activity = activity;
        this.displayMode = displayMode;
        this.voiceOneId = voiceOneId;
        addItemType(1, R.layout.voice_item_layout_voice_list);
        addItemType(2, R.layout.voice_item_layout_voice_top_guide_list);//首页引导

        showUnlockEntry = FlagUtils.isRestricted();
        vipEnabled = FlagUtils.isRestricted();
        superVip = BaseAdController.checkBasic();
        // One third of the screen width, applied to each type 1 cell so that three fit in a row.
        itemWidth = DisplayUtils.getScreenWidth(activity) / 3f;
    }

    @Override
    public void convert(final BaseViewHolder helper, BaseItemBean item) {
        int itemType = item.getItemType();
        int adapterPosition = helper.getAdapterPosition();
        // Stored before the type switch, so holders of both layouts go into the cache.
        holderCache.put(adapterPosition,helper);
        switch (itemType) {
            case 1:
                View voiceRoot = helper.getView(R.id.voice_item_voice_list_root);
                View voice_item_voice_list_view = helper.getView(R.id.voice_item_voice_list_view);
                // Shows the extra view only on the last row. Example: 8 items give last index 7
                // and row 2, so positions 6 and 7 show it.
                int spanCount = getData().size() - 1;
                int row = spanCount / 3;
                if (adapterPosition / 3 == row) {
                    voice_item_voice_list_view.setVisibility(View.VISIBLE);
                } else {
                    voice_item_voice_list_view.setVisibility(View.GONE);
                }
                ViewGroup.LayoutParams voiceLayoutParams = voiceRoot.getLayoutParams();
                // Overrides whatever width the layout XML gives the cell root.
                voiceLayoutParams.width = (int) itemWidth;
                voiceRoot.setLayoutParams(voiceLayoutParams);

                final VoiceDataBean.VoiceListBean.VoiceOneListBean bean3 = (VoiceDataBean.VoiceListBean.VoiceOneListBean) item;
                // Grid cells hide the hot badge and the play count, though the count text is still
                // set below.
                helper.getView(R.id.voice_item_voice_list_iv_top_hot).setVisibility(View.GONE);
                helper.getView(R.id.voice_item_voice_list_play_count_tv).setVisibility(View.GONE);
                helper.setText(R.id.voice_item_voice_list_play_count_tv, formatPlayCount(getPlayCount(bean3)));
                RelativeLayout voice_item_voice_list_unlock_rl = helper.getView(R.id.voice_item_voice_list_unlock_rl);
                ImageView voice_item_voice_list_package_state_iv = helper.getView(R.id.voice_item_voice_list_package_state_iv);
                // The unlock overlay starts visible on each bind, and the branches below hide it
                // where it does not apply.
                voice_item_voice_list_unlock_rl.setVisibility(View.VISIBLE);
                //动态求情解锁
                if (isUnlocked(bean3)) {
                    // Reached when isUnlocked is true. A pack with voiceVipType 1 counts as locked
                    // unless FlagUtils.isBlocked is true. Otherwise it is unlocked when it is not
                    // a VIP pack, when voiceFilterType is 1, when its id has permission, when the
                    // user is super VIP, or when the stored false flag is set.
                    voice_item_voice_list_unlock_rl.setVisibility(View.GONE);
                } else {//接口需求会员状态
                    // A locked pack that does not need super VIP keeps the overlay only when
                    // showUnlockEntry is true. A super VIP pack with vipEnabled keeps the overlay
                    // and shows the VIP symbol in it.
                    if (bean3.getVoiceTwoNeedSuperVip() == 0) {
                        if (!showUnlockEntry) {
                            voice_item_voice_list_unlock_rl.setVisibility(View.GONE);
                        }
                    } else {
                        //是否展示会员标识
                        if (vipEnabled) {
                            voice_item_voice_list_package_state_iv.setImageResource(R.drawable.voice_package_vip_symbol);
                        } else {
                            if (!showUnlockEntry) {
                                voice_item_voice_list_unlock_rl.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                helper.setText(R.id.voice_item_voice_list_tv_count, bean3.getVoice_count() + StringResources.of(""));
                helper.setText(R.id.voice_item_voice_list_tv_desc, bean3.getVoiceTwoName());
                GlideLoader.load(activity, bean3.getVoiceTwoImage(), (ImageView) helper.getView(R.id.voice_item_voice_list_iv), R.drawable.voice_list_weak_net_default_icon);

                helper.getView(R.id.voice_item_voice_list_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openVoiceDetail(helper, bean3);
                    }
                });
                // The overlay gets the same handler as the root, so tapping it also opens the
                // detail page.
                voice_item_voice_list_unlock_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openVoiceDetail(helper, bean3);
                    }
                });
                break;

            case 2://首页广告引导接入
                bindVoiceItem(helper, item);
                break;
        }
    }

    public final void bindVoiceItem(final BaseViewHolder helper, BaseItemBean item) {
        final VoiceDataBean.VoiceListBean.VoiceOneListBean bean2 = (VoiceDataBean.VoiceListBean.VoiceOneListBean) item;
        // A getIsHot value of 0 hides the hot badge, and any other value shows it.
        if(bean2.getIsHot() == 0){
            helper.getView(R.id.voice_item_voice_list_iv_top_hot).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.voice_item_voice_list_iv_top_hot).setVisibility(View.VISIBLE);
        }
        int playCount = getPlayCount(bean2);
        //播放量
        helper.setText(R.id.voice_item_voice_list_play_count_tv, formatPlayCount(playCount));
        //收藏量
        helper.setText(R.id.voice_item_voice_list_collection_count_tv, formatCollectionCount(playCount));

        ImageView voice_item_voice_list_package_state_iv = helper.getView(R.id.voice_item_voice_list_package_state_iv);
        TextView voice_item_voice_list_package_state_tv = helper.getView(R.id.voice_item_voice_list_package_state_tv);
        // Guide cards start with the state icon hidden and the state text shown.
        voice_item_voice_list_package_state_iv.setVisibility(View.GONE);
        voice_item_voice_list_package_state_tv.setVisibility(View.VISIBLE);

        voice_item_voice_list_package_state_tv.setText(StringResources.of(""));
        //是否解锁的不存在vip标识。
        if(isUnlocked(bean2)){
            voice_item_voice_list_package_state_iv.setVisibility(View.GONE);
            voice_item_voice_list_package_state_tv.setText(StringResources.of(""));
        } else if (bean2.getVoiceTwoNeedSuperVip() != 0 && vipEnabled) {
            //是否展示会员标识
            voice_item_voice_list_package_state_iv.setImageResource(R.drawable.voice_package_vip_symbol);
        }
        helper.setText(R.id.voice_item_voice_list_tv_count,bean2.getVoice_count() + StringResources.of(""));
        helper.setText(R.id.voice_item_voice_list_tv_desc, bean2.getVoiceTwoName());
        GlideLoader.load(activity, bean2.getVoiceTwoImage(), (ImageView) helper.getView(R.id.voice_item_voice_list_iv), R.drawable.voice_list_weak_net_default_icon);

        helper.getView(R.id.voice_item_voice_list_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVoiceDetail(helper, bean2);
            }
        });
    }

    /**
     * 是否解锁
     */
    public final boolean isUnlocked(VoiceDataBean.VoiceListBean.VoiceOneListBean bean3) {
        //动态临时解锁
        return !((bean3.getVoiceVipType() == 1) && !FlagUtils.isBlocked())
                //接口需求会员状态
                && ((bean3.getVoiceTwoIsVip() == 0 ||
                voiceFilterType == 1) || BaseAdController.checkPermission(bean3.getVoiceTwoId()) || superVip || FlagUtils.isStoredFalseFlag());
    }

    public final int getPlayCount(VoiceDataBean.VoiceListBean.VoiceOneListBean bean3) {
        // Keyed by voiceTwoId, so both layouts ask the store for a number under the same pack id.
        int orGenerateNumber = RandomCounterStore.generateAndStore(bean3.getVoiceTwoId());
        return orGenerateNumber;
    }

    /**
     * 收藏量
     */
    public final String formatCollectionCount(int playCount) {
        double dataSum;
        String res;
        DecimalFormat format = new DecimalFormat(StringResources.of(""));
        // Example: 218000 plays become 21.8 after dividing by ten thousand, and 2.0 after dividing
        // by 10.9, before formatting.
        dataSum = playCount / 10000d / 10.9d;
        res = StringResources.of("") + format.format(dataSum) + StringResources.of("");
        return res;
    }

    /**
     * 播放量
     */
    public final String formatPlayCount(int playCount) {
        double dataSum;
        String res;
        DecimalFormat format = new DecimalFormat(StringResources.of(""));
        // Example: 35000 plays become 3.5, which is formatted by the pattern and then given a
        // suffix.
        dataSum = playCount / 10000d;
        res = format.format(dataSum) + StringResources.of("");
        return res;
    }

    public void openVoiceDetail(BaseViewHolder mHolder, VoiceDataBean.VoiceListBean.VoiceOneListBean bean2) {
        VoiceTypeDetailParams params = new VoiceTypeDetailParams();
        params.setVoiceOneId(voiceOneId);
        params.setVoiceInfo(bean2);
        // Display mode 1 sends VIP type 1 to the detail page, whatever type the pack itself
        // reports.
        if (displayMode == 1) {
            params.setVoiceVipType(1);
        } else {
            params.setVoiceVipType(bean2.getVoiceVipType());
        }
        VoiceTypeDetailActivity.start(activity, params);
    }
}
