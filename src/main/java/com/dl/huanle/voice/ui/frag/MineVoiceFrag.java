/*
 * Lists the local voices loaded by the presenter, lets each item be deleted or shared, and falls
 * back to an empty state whose button opens the recording screen. initData starts loadLocalVoices.
 * The presenter then calls onDataReady with the items or onReload to show the empty layout. The
 * adapter's delete callback can also switch to that empty layout. initView fills the view fields
 * that initListeners and these callbacks use, so it must run first.
 */
package com.dl.huanle.voice.ui.frag;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.huanle.voice.adapter.MineVoiceAdapter;
import com.dl.huanle.voice.bean.MineVoiceInfoBean;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseFragment;
import com.dl.huanle.voice.ui.act.VoiceRecordActivity;
import com.dl.huanle.voice.utils.SmoothScrollLayoutManager;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ads.util.AudioFocusManager;
import app.share.popup.VoiceSharePopup;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceReloadCallback;
import app.voice.presenter.MineVoiceListPresenter;

public class MineVoiceFrag extends BaseFragment<MineVoiceListPresenter> implements VoiceReloadCallback {

    public RecyclerView recyclerView;
    public MineVoiceAdapter adapter;
    public RelativeLayout emptyLayout;
    public Button emptyButton;

    @Override
    public void initData() {
        super.initData();
        // The list is filled asynchronously through onDataReady or onReload. Audio focus for the
        // host activity is requested in the same step.
        presenter.loadLocalVoices();
        AudioFocusManager.getInstance().requestAudioFocus(getActivity());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recording screen and finishes the current activity, so going back does
                // not return to this empty list.
                VoiceRecordActivity.start(getActivity(), StringDecoder.decode(""));
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is null if no data ever arrived, in which case there is no playback to stop.
        if (adapter != null) {
            adapter.stopPlayback();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_frag_layout_mine_voice;
    }

    @Override
    public void onReload() {
        // Only toggles visibility, hiding the list and showing the empty layout. Both the
        // presenter and the delete callback use it.
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDataReady(List<BaseItemBean> items) {
        // A new adapter replaces any earlier one on each call, so onDestroy stops playback only on
        // the latest adapter.
        adapter = new MineVoiceAdapter(getActivity(), items);
        adapter.setListener(new MineVoiceAdapter.OnVoiceActionListener() {
            @Override
            public void delete(int result) {
                // Show the empty state once nothing is left
                if (result == 0) {
                    onReload();
                }
            }

            @Override
            public void onShare(MineVoiceInfoBean bean) {
                // Shares the item's file path. The list view is passed along to the share popup.
                VoiceSharePopup.openShareActivity(getActivity(), bean.getPath(), recyclerView);
            }
        });
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(View rootView) {
        super.initListeners();
        recyclerView = rootView.findViewById(R.id.voice_activity_mine_voice_rl);
        emptyLayout = rootView.findViewById(R.id.voice_activity_mine_voice_empty_root);
        emptyButton = rootView.findViewById(R.id.voice_activity_mine_voice_empty_btn);
    }

    @Override
    public MineVoiceListPresenter createPresenter() {
        return new MineVoiceListPresenter(this);
    }
}
