/*
 * Shows effect items from the presenter in a three-column grid and exposes the selected item to
 * the caller. initData asks the presenter for effects, and onEffectsLoaded builds the adapter from
 * them and attaches the stored SoundAdjustCallback. setCallback may run before or after loading.
 * If it runs before, the stored callback is picked up when the adapter is built. If it runs after,
 * it is attached directly, unless the adapter already has a listener.
 */
package com.dl.huanle.voice.ui.frag;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.huanle.voice.adapter.VoiceAdjustPersonSoundAdapter;
import com.dl.huanle.voice.bean.VoiceAdjustPersonSoundListBean;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseFragment;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ads.util.SoundAdjustCallback;
import app.voice.callback.VoiceEffectsCallback;
import app.voice.presenter.VoiceEffectPresenter;

public class VoiceAdjustPrSdFrag extends BaseFragment<VoiceEffectPresenter> implements VoiceEffectsCallback {

    public RecyclerView recyclerView;
    public VoiceAdjustPersonSoundAdapter adapter;
    /**
     * Stored so that onEffectsLoaded can pass it to an adapter created after setCallback. It may
     * be null then.
     */
    public SoundAdjustCallback callback;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        recyclerView = rootView.findViewById(R.id.voice_activity_voice_person_sound_rl);
    }

    @Override
    public void initData() {
        presenter.loadEffects();
    }

    public VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean getSelectedInfo() {
        // There is no selection to report before onEffectsLoaded has created the adapter.
        if (adapter == null) {
            return null;
        }
        return adapter.getSelectedSound();
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_fragment_layout_voice_person_sound;
    }

    @Override
    public VoiceEffectPresenter createPresenter() {
        return new VoiceEffectPresenter(this);
    }

    public void setCallback(SoundAdjustCallback callback) {
        this.callback = callback;
        // Attach the listener only if the adapter has none yet
        if (adapter != null && adapter.getSelectListener() == null) {
            adapter.setSelectListener(this.callback);
        }
    }

    @Override
    public void onEffectsLoaded(List<BaseItemBean> data) {
        // A later load replaces this adapter, and getSelectedInfo reads only the newest one.
        adapter = new VoiceAdjustPersonSoundAdapter(getActivity(), data);
        adapter.setSelectListener(callback);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Together these two calls keep the scrollbar from fading out, so it stays on screen.
        recyclerView.setScrollbarFadingEnabled(false);
        recyclerView.setScrollBarFadeDuration(0);
    }
}
