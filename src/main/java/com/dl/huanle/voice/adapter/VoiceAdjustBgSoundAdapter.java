/*
 * Binds background-sound entries into a list and handles taps on them. Locked VIP entries are
 * routed to a guide dialog, an unlock-tips dialog or a VIP page; any other tap toggles a single
 * selection. convert draws each row and stores its holder in holderCache by adapter position, so
 * onItemClicked can hide the old row's selection frame directly, without a refresh.
 * selectedPosition (-1 for none) holds the selection, and getSelectedSound reads it back. Taps
 * also update the static selectedIndexes set and isChanged flag in VoiceAdjustActivity, state it
 * shares with the person-sound adapter.
 */
package com.dl.huanle.voice.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.ui.act.VoiceAdjustActivity;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ads.util.BaseAdController;
import app.ads.util.ClickTracker;
import app.ads.util.FlagUtils;
import app.ads.util.SoundAdjustCallback;
import app.bootstrap.ApplicationBootstrap;
import app.device.util.DebugLog;
import app.share.popup.AdjustUnlockTipsDialog;
import app.share.popup.VipGuideDialog;
import app.reflect.StringResources;

public class VoiceAdjustBgSoundAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    public Activity activity;
    /**
     * Adapter position of the selected row, or -1 when none; convert compares it with each
     * holder's position to decide whether that row shows the selection frame.
     */
    public int selectedPosition = -1;
    public SoundAdjustCallback selectListener;
    /**
     * Maps an adapter position to the holder last bound there; when a position is bound again, its
     * entry is replaced.
     */
    public SparseArray<BaseViewHolder> holderCache = new SparseArray<>();
    public final boolean showLockIcon;

    public VoiceAdjustBgSoundAdapter(Activity activity, List<BaseItemBean> data, RecyclerView rv) {
        super(data);
        this.activity = activity;
        this.showLockIcon = true;
        // Type 1 is the only registered type, so every row goes through convert's branch, and each
        // item must be an AdjustPersonSoundInfoBean.
        addItemType(1, R.layout.voice_item_layout_voice_bg_adjust);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean item) {
        int itemType = item.getItemType();
        // Recording the holder here is what lets a later tap on another row reach this one to
        // clear its frame.
        holderCache.put(holder.getAdapterPosition(), holder);
        if (itemType == 1) {
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean = (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) item;
            ImageView unlockIv = holder.getView(R.id.voice_item_adjust_bg_sound_unlock_iv);
            int soundEffectsIsVip = bean.getSoundEffectsIsVip();
            int voiceNeedSuperVip = bean.getVoiceNeedSuperVip();
            unlockIv.setVisibility(View.VISIBLE);
            // An entry counts as locked when soundEffectsIsVip is nonzero and checkOffset fails
            // for its id. Locked super-VIP entries get the VIP symbol, other locked entries keep
            // the icon visible, and unlocked ones hide it.
            if (soundEffectsIsVip != 0 && !BaseAdController.checkOffset( bean.getId())) {
                if (voiceNeedSuperVip == 0) {
                    if (!showLockIcon) {
                        unlockIv.setVisibility(View.GONE);
                    }
                } else {
                    unlockIv.setImageResource(R.drawable.voice_adjust_package_vip_symbol);
                }
            } else {
                unlockIv.setImageResource(R.drawable.voice_adjust_package_already_symbol_icon);
                unlockIv.setVisibility(View.GONE);
            }

            holder.setText(R.id.voice_item_adjust_bg_sound_name_tv, bean.getName());
            holder.setImageResource(R.id.voice_item_adjust_bg_sound_desc_iv, bean.getImageResId());
            // The frame is hidden first because holders are reused for other rows, then shown
            // again only on the selected position.
            holder.getView(R.id.voice_item_adjust_bg_sound_select_fl).setVisibility(View.GONE);
            if (selectedPosition == holder.getAdapterPosition()) {
                holder.getView(R.id.voice_item_adjust_bg_sound_select_fl).setVisibility(View.VISIBLE);
            }

            // The listener is set on every bind, so a reused holder always reports the item it
            // currently shows.
            holder.getView(R.id.voice_item_adjust_bg_sound_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(holder, item);
                }
            });
        }
    }

    public final void onItemClicked(BaseViewHolder holder, BaseItemBean item) {
        String d1 = StringResources.StringDecoder.decode("");
        ClickTracker.setEnabled(d1);
        VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean = (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) item;
        int originPosition;
        // Free entries add id + 10000 to the shared set; the person adapter adds id + 20000, so id
        // 5 becomes 10005 here and 20005 there and the two lists never collide. A VIP tap empties
        // the set and restarts the count.
        if(bean.getSoundEffectsIsVip()==0){
            VoiceAdjustActivity.selectedIndexes.add(10000+bean.getId());
        }else{
            VoiceAdjustActivity.selectedIndexes.clear();
        }
        boolean hasShowedTips = FlagUtils.isRestricted();
        // A locked super-VIP entry stops here with the guide dialog when FlagUtils.isRestricted is
        // true; other locked entries go on to the later checks.
        if (bean.getSoundEffectsIsVip() != 0 && !BaseAdController.checkOffset( bean.getId())) {
            if (bean.getVoiceNeedSuperVip() == 0) {
            } else if(hasShowedTips) {
                String d2 = StringResources.StringDecoder.decode("");
                VipGuideDialog.showGuide(activity,d2);
                return;
            }
        }

        String d3 = StringResources.StringDecoder.decode("");
        // The tips dialog opens when ClickTracker is not marked, isChanged is false and the set
        // holds at least three entries, meaning three distinct free taps across both lists since
        // the last VIP tap. Setting isChanged keeps it from opening again while the flag stays
        // true.
        if(!ClickTracker.isMarked(d3)&&!VoiceAdjustActivity.isChanged&&VoiceAdjustActivity.selectedIndexes.size()>2){
            ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> items = getRandomLockedSounds();
            // With no locked candidates, the tap goes on to the normal selection path instead.
            if(items.size()>0){
                AdjustUnlockTipsDialog dialog =   AdjustUnlockTipsDialog.showDialog(activity, 1, items);
                dialog.setListener(new AdjustUnlockTipsDialog.UnlockCallback(){
                    @Override
                    public void onItemChosen(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean) {
                        openVipPage(bean);
                    }
                });
                VoiceAdjustActivity.isChanged=true;
                return;
            }
        }

        // This gate uses checkAccessWithCode. A locked entry opens the VIP page and leaves the
        // selection unchanged.
        if (bean.getSoundEffectsIsVip() != 0 && !BaseAdController.checkAccessWithCode( bean.getId())) {
            openVipPage(bean);
        } else {
            originPosition = holder.getAdapterPosition();
            // The lookup gives null when nothing is selected (key -1) or the position was never
            // bound.
            BaseViewHolder copy = holderCache.get(selectedPosition);
            String d5 = StringResources.StringDecoder.decode("");
            DebugLog.debugLong(d5 + copy);
            if (copy != null) {

                copy.getView(R.id.voice_item_adjust_bg_sound_select_fl).setVisibility(View.GONE);
            }
            // Tapping the selected row again clears the selection without calling the listener;
            // any other row becomes selected and triggers onAdjustStart.
            if (originPosition == selectedPosition) {
                selectedPosition = -1;
            } else {
                selectedPosition = originPosition;
                holder.getView(R.id.voice_item_adjust_bg_sound_select_fl).setVisibility(View.VISIBLE);
                if (selectListener != null) {
                    selectListener.onAdjustStart(holder.getAdapterPosition(), bean);
                }
            }
        }
    }

    /**
     * Reached from a locked-entry tap and from a choice in the tips dialog; both open the same
     * page through the adapter's context.
     */
    public final void openVipPage(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean) {
        String d3 = StringResources.StringDecoder.decode("");
        ApplicationBootstrap.DebugFlags.openPage(getContext(), d3);
    }

    public VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean getSelectedSound() {
        if (selectedPosition == -1) {
            return null;
        }
        List<BaseItemBean> soundInfoBeans = getData();
        // selectedPosition is used directly as an index into getData, so it has to match the data
        // order.
        return (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) soundInfoBeans.get(selectedPosition);
    }

    public SoundAdjustCallback getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(SoundAdjustCallback selectListener) {
        this.selectListener = selectListener;
    }

    // Picks up to two distinct locked VIP sounds at random.
    public final ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> getRandomLockedSounds() {
        ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> result = new ArrayList<>();
        ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> items = new ArrayList<>();
        List<BaseItemBean> allItems = getData();
        for(BaseItemBean item:allItems){
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bo = (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean)item;
            // Candidates need soundEffectsIsVip exactly 1, and checkAccessWithCode must fail for
            // their id.
            if(bo.getSoundEffectsIsVip()==1&&!BaseAdController.checkAccessWithCode( bo.getId())){
                items.add(bo);
            }
        }
        // Two or fewer candidates are returned whole; an empty result makes the caller skip the
        // dialog.
        if (items.size() <= 2) {
            result.addAll(items);
            return result;
        }
        // With three or more candidates, draws repeat until two distinct ones are held. For
        // example, with four candidates the draws 2, 2, 0 keep index 2, reject the repeat, then
        // add index 0.
        while (result.size() < 2) {
            Random random = new Random();
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean picked = items.get(random.nextInt(items.size()));
            if(!result.contains(picked)){
                result.add(picked);
            }
        }
        return result;
    }
}
