/*
 * Shows one category's voice items in a three-column grid, loading them once when the fragment is
 * lazily shown. newInstance packs the category, selected voice id and view type into arguments,
 * readArguments copies them into fields, and onLazyLoad asks the presenter to load voices for the
 * category. The presenter is built with this fragment as its VoiceItemPositionCallback, and
 * onItemPicked takes the list and installs a fresh adapter on the RecyclerView found in initView.
 * The arguments must be read and initView must run before loading or delivery, since both use
 * those fields.
 */
package com.dl.huanle.voice.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.huanle.voice.adapter.VoiceListAdapter;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseFragment;
import com.dl.huanle.voice.utils.VoiceMainItemDecoration;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.voice.callback.VoiceItemPositionCallback;
import app.voice.presenter.VoiceListPresenter;
import app.util.strings.StringDecoder;

public class VoicePageListFragment
        extends BaseFragment<VoiceListPresenter>
        implements VoiceItemPositionCallback {

    static {
        StringDecoder.decode("");
    }

    public static  final  String ARG_CATEGORY = StringDecoder.decode("");
    public static  final  String ARG_VOICE_ONE_ID = StringDecoder.decode("");
    public static  final  String ARG_VIEW_TYPE = StringDecoder.decode("");

    public int mVoiceOneId;
    public RecyclerView mRecyclerView;
    public String mCategory;
    public boolean mDataLoaded = false;
    public int mViewType = 0;

    //region 静态方法区域
    public static VoicePageListFragment newInstance(String category,int voiceOneId,int viewType){
        VoicePageListFragment fragment = new VoicePageListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CATEGORY,category);
        bundle.putInt(ARG_VOICE_ONE_ID,voiceOneId);
        bundle.putInt(ARG_VIEW_TYPE,viewType);
        fragment.setArguments(bundle);
        return fragment;
    }
    //endregion

    //region 生命周期区域
    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to an empty category and 0 for both ints, and an empty
            // category later stops loadDataOnce from calling the presenter.
            mCategory = bundle.getString(ARG_CATEGORY, "");
            mVoiceOneId = bundle.getInt(ARG_VOICE_ONE_ID);
            mViewType = bundle.getInt(ARG_VIEW_TYPE);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadDataOnce();
    }

    // 数据只加载一次
    public final void loadDataOnce() {
        if (mDataLoaded) return; // 防止重复加载
        // The flag is set before the category check, so with an empty category no load is ever
        // made, even on later lazy-load calls.
        mDataLoaded = true;

        if (!TextUtils.isEmpty(mCategory)) {
            presenter.loadVoices(mCategory, mVoiceOneId);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //endregion

    @Override
    public int getLayoutId() {
        return R.layout.voice_fragment_layout_voice_page_list;
    }

    @Override
    public VoiceListPresenter createPresenter() {
        return new VoiceListPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRecyclerView = view.findViewById(R.id.voice_fragment_voice_page_list_rl);
    }

    //region 公共方法区域
    @Override
    public void onItemPicked(List<BaseItemBean> voices, int voiceOneId) {
        VoiceListAdapter adapter = new VoiceListAdapter(getActivity(), voices,voiceOneId,mViewType,mRecyclerView);
        // The 3 is the span count: items fill rows of three, so 7 voices take three rows with one
        // item in the last.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        // Each delivery builds a new adapter and layout manager, but decorations accumulate on the
        // view, so one is added only when none exists; otherwise repeated calls would stack the
        // spacing.
        if(mRecyclerView.getItemDecorationCount() < 1){
            mRecyclerView.addItemDecoration(new VoiceMainItemDecoration());
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);


    }

    //endregion
}
