/*
 * Shows sound items from the presenter in a three-column grid and exposes the selected item to the
 * caller. initData asks the presenter for effects, which come back in showItems. showItems builds
 * the adapter and gives it whatever SoundAdjustCallback is stored. setCallback works whether it is
 * called before or after the data arrives.
 */
package com.dl.huanle.voice.ui.frag;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.huanle.voice.adapter.VoiceAdjustBgSoundAdapter;
import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseFragment;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ads.util.SoundAdjustCallback;
import app.voice.callback.VoiceItemsCallback;
import app.voice.presenter.SoundEffectPresenter;

public class VoiceAdjustBgSdFrag extends BaseFragment<SoundEffectPresenter> implements VoiceItemsCallback {

    public RecyclerView recyclerView;
    public VoiceAdjustBgSoundAdapter adapter;
    /**
     * Kept so that an adapter created later in showItems receives it. It may still be null at that
     * point.
     */
    public SoundAdjustCallback callback;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        recyclerView = rootView.findViewById(R.id.voice_activity_voice_bg_sound_rl);
    }

    @Override
    public void initData() {
        presenter.loadEffects();
    }

    public VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean getSelectedInfo() {
        // Returns null until showItems has built the adapter.
        if (adapter == null) {
            return null;
        }
        return adapter.getSelectedSound();
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_fragment_layout_voice_adjust_bg_sound;
    }

    @Override
    public SoundEffectPresenter createPresenter() {
        return new SoundEffectPresenter(this);
    }

    public void setCallback(SoundAdjustCallback callback) {
        this.callback = callback;
        // Attach the listener only if the adapter has none yet
        if (adapter != null && adapter.getSelectListener() == null) {
            adapter.setSelectListener(this.callback);
        }
    }

    @Override
    public void showItems(List<BaseItemBean> data) {
        // Each call replaces the adapter, so a selection made in an earlier adapter is no longer
        // reported by getSelectedInfo.
        adapter = new VoiceAdjustBgSoundAdapter(getActivity(), data, recyclerView);
        adapter.setSelectListener(callback);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Disabling fading and setting a zero fade duration keeps the grid's scrollbar visible at
        // all times.
        recyclerView.setScrollbarFadingEnabled(false);
        recyclerView.setScrollBarFadeDuration(0);
    }
}
