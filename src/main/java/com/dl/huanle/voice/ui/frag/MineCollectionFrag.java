/*
 * Lists items delivered by the presenter in a vertical list and switches to an empty state with a
 * button when there are none. initData asks the presenter to load. The presenter answers through
 * onDataLoaded with the items, or through onRefresh, which hides the list and shows the empty
 * layout. A delete reported by the adapter can trigger the same empty state. The views found in
 * initView are used by initListeners and both callbacks, so initView has to run first.
 */
package com.dl.huanle.voice.ui.frag;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.huanle.voice.adapter.MineCollectionAdapter;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseFragment;
import com.dl.huanle.voice.ui.act.MainActivity;
import com.dl.huanle.voice.utils.SmoothScrollLayoutManager;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.ads.util.AudioFocusManager;
import app.voice.callback.VoiceRefreshCallback;
import app.voice.presenter.VoiceTypePresenter;

public class MineCollectionFrag extends BaseFragment<VoiceTypePresenter> implements VoiceRefreshCallback {

    public RecyclerView recyclerView;
    public MineCollectionAdapter adapter;
    public RelativeLayout emptyLayout;
    public Button emptyButton;

    @Override
    public void initView(View rootView) {
        super.initListeners();
        recyclerView = rootView.findViewById(R.id.voice_activity_mine_voice_rl);
        emptyLayout = rootView.findViewById(R.id.voice_activity_mine_voice_empty_root);
        emptyButton = rootView.findViewById(R.id.voice_activity_mine_voice_empty_btn);
    }

    @Override
    public void initData() {
        super.initData();
        // Results arrive later through onDataLoaded or onRefresh. Audio focus is requested for the
        // host activity right after the load call.
        presenter.load();
        AudioFocusManager.getInstance().requestAudioFocus(getActivity());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main screen is started with 1 only when it is not already active. The
                // current activity is finished in both cases, so the existing or newly started
                // main screen is what remains.
                if (!MainActivity.Companion.isActive()) {
                    MainActivity.Companion.start(getContext(), 1);
                }
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter stays null until data arrives, so a fragment destroyed before loading skips
        // stopAll.
        if (adapter != null) {
            adapter.stopAll();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_frag_layout_mine_collection;
    }

    @Override
    public void onRefresh() {
        // Reached from the presenter and from the delete listener. It reloads nothing and only
        // swaps which view is visible.
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDataLoaded(List<BaseItemBean> items) {
        // Each call builds a fresh adapter and replaces the field, so only the newest adapter is
        // stopped in onDestroy.
        adapter = new MineCollectionAdapter(getActivity(), items);
        adapter.setDeleteListener(new MineCollectionAdapter.OnDeleteListener() {
            @Override
            public void delete(int result) {
                // Show the empty state once nothing is left
                if (result == 0) {
                    onRefresh();
                }
            }
        });
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public VoiceTypePresenter createPresenter() {
        return new VoiceTypePresenter(this);
    }
}
