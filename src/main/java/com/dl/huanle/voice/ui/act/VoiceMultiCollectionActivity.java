/*
 * Shows a list of voice items passed in by the caller so the user can select several and save
 * them, and reports back whether the saved collection changed. Callers open it with start, which
 * packs the item list and a params object into the intent and waits for a result. initData binds
 * the views, and initView reads the extras, appends one footer item and wires the RecyclerView to
 * VoiceMultiCollectionAdapter. The select-all and quick-save buttons delegate to that adapter.
 * When the screen closes, finish asks the adapter whether the collection changed.
 */
package com.dl.huanle.voice.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.huanle.voice.adapter.VoiceMultiCollectionAdapter;
import com.dl.huanle.voice.bean.VoiceTypeDetailParams;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;
import com.dl.huanle.voice.utils.ListItemDecoration;
import com.dl.huanle.voice.utils.SmoothScrollLayoutManager;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.voice.callback.VoiceErrorCallback;
import app.voice.presenter.VoiceAdjustInitPresenter;
import app.util.strings.StringDecoder;
import app.sdk.core.base.common.utils.StatusBarUtil;
import app.device.util.DisplayUtils;
import app.ads.util.Casts;

/**
 * Only the adapter field links the buttons to the data, and it stays null if initView bailed out
 * early, which is why finish and onDestroy null-check it.
 */
public class VoiceMultiCollectionActivity extends BaseActivity<VoiceAdjustInitPresenter> implements VoiceErrorCallback {
    public static final String EXTRA_PARAMS =
            StringDecoder.decode("");
    public static final String EXTRA_LIST =
            StringDecoder.decode("");

    /**
     * Starts true, so the first tap selects everything; each tap passes the current value to the
     * adapter and then flips it.
     */
    public boolean allSelected = true;

    public ImageView backView;
    public TextView allButton;
    public RecyclerView recyclerView;
    public TextView quickButton;

    public VoiceMultiCollectionAdapter adapter;

    /**
     * The list must be an ArrayList so it can travel as a Serializable extra; reqCode is returned
     * in the caller's onActivityResult.
     */
    public static void start(Activity activity, ArrayList<BaseItemBean> data, VoiceTypeDetailParams params, int reqCode) {
        Intent intent = new Intent(activity, VoiceMultiCollectionActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_LIST, data);

        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, Color.parseColor(
                StringDecoder.decode("")));

        // Relies on initData having already bound recyclerView, since this method uses it without
        // a null check.
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }

        VoiceTypeDetailParams params =
                (VoiceTypeDetailParams) intent.getSerializableExtra(EXTRA_PARAMS);

        Serializable extra = intent.getSerializableExtra(EXTRA_LIST);
        Casts.cast(extra);
        List<BaseItemBean> data =
                (List<BaseItemBean>) extra;
        // The screen cannot work without both extras, so it closes at once; adapter is then still
        // null, and finish sets no RESULT_OK.
        if (null == params || null == data) {
            finish();
            return;
        }

        // extra trailing item of view type 2
        data.add(() -> 2);

        // The decoration gets a single spacing entry of 8 dp converted to pixels, for example 16
        // px on a density-2.0 screen.
        HashMap<String, Integer> map = new HashMap<>();
        int margin = DisplayUtils.dp2px(this, 8.0f);
        map.put(
                StringDecoder.decode(""), margin);

        // The adapter receives the same list that just gained the footer item, so it sees one more
        // row than the caller passed.
        adapter = new VoiceMultiCollectionAdapter(this, data, params);

        SmoothScrollLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(getActivity());
        recyclerView.addItemDecoration(new ListItemDecoration(map));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The cast throws if a non-default animator is installed, and that case is swallowed.
        // Turning off change animations keeps rows from cross-fading when the adapter re-binds
        // them after selection changes.
        try {
            DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
            if (null != itemAnimator) {
                itemAnimator.setChangeDuration(0);
                itemAnimator.setSupportsChangeAnimations(false);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void initData() {
        super.initData();

        backView = findViewById(R.id.voice_activity_multi_collection_back_iv);
        allButton = findViewById(R.id.voice_activity_multi_collection_all_tv);
        recyclerView = findViewById(R.id.voice_activity_multi_collection_rl);
        quickButton = findViewById(R.id.voice_activity_multi_collection_quick_tv);
    }

    /**
     * Covers every close path, including the back icon and the early exit in initView. RESULT_OK
     * is set only when the adapter reports a changed collection; otherwise the caller gets the
     * default canceled result.
     */
    @Override
    public void finish() {
        if (null != adapter && adapter.isCollectionChanged()) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(v -> finish());

        allButton.setOnClickListener(v -> {
            toggleSelectAll();
        });

        quickButton.setOnClickListener(v -> {
            adapter.saveSelectedBeans();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_layout_multi_collection;
    }

    /**
     * Sequence: with allSelected true, the label switches to the other text, selectAll(true) runs,
     * and the flag becomes false. The next tap calls selectAll(false) and sets it back to true.
     */
    public final void toggleSelectAll() {
        String text =
                StringDecoder.decode(allSelected ? "" : "");
        allButton.setText(text);

        adapter.selectAll(allSelected);

        allSelected = !allSelected;
    }

    @Override
    public VoiceAdjustInitPresenter createPresenter() {
        return new VoiceAdjustInitPresenter(this);
    }

    /**
     * Runs after super, so the adapter is released last; the guard covers the case where initView
     * finished early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != adapter) {
            adapter.release();
        }
    }
}
