/*
 * Shows a three-column grid of share targets for a piece of text passed in through start, and
 * closes itself when no text arrives. The target list is built once in a static initializer and
 * shared by every instance. setupRecyclerView hands that list and the text to
 * VoiceShareListAdapter, then adjustRecyclerHeight sizes the grid to its row count. The grid view
 * is looked up only in initData, so it must be assigned before initView reaches setupRecyclerView.
 */
package com.dl.huanle.voice.ui.act;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.huanle.voice.adapter.VoiceShareListAdapter;
import com.dl.huanle.voice.bean.VoiceShareInfoBean;
import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.ArrayList;
import java.util.List;

import app.voice.callback.VoiceSelectCallback;
import app.voice.presenter.VoiceAdjustSettingPresenter;
import app.util.strings.StringDecoder;
import app.device.util.DisplayUtils;
import app.device.util.DebugLog;
import app.startup.AppInitializer;

/**
 * Description: 分享页面
 */
public class ShareActivity extends BaseActivity<VoiceAdjustSettingPresenter> implements VoiceSelectCallback {

    public RecyclerView recyclerView;

    public String shareContent;

    /**
     * Static, so one list serves every instance. It is filled once when the class loads and never
     * cleared.
     */
    public static List<BaseItemBean> shareList = new ArrayList<>();

    public final void prepareData(){

    }

    static{
        // Runs when the class is first loaded, so AppInitializer must already hold a context by
        // then. The drawables loaded here are reused by every later instance.
        Context context = AppInitializer.getInstance().getContext();
        shareList.add(new VoiceShareInfoBean(StringDecoder.decode(""), StringDecoder.decode(""), context.getDrawable(R.drawable.share_wx)));
        shareList.add(new VoiceShareInfoBean(StringDecoder.decode(""), StringDecoder.decode(""), context.getDrawable(R.drawable.share_qq)));
        shareList.add(new VoiceShareInfoBean(StringDecoder.decode(""), StringDecoder.decode(""), context.getDrawable(R.drawable.share_chiji)));
        shareList.add(new VoiceShareInfoBean(StringDecoder.decode(""), StringDecoder.decode(""), context.getDrawable(R.drawable.share_wangzhe)));
        shareList.add(new VoiceShareInfoBean(StringDecoder.decode(""), StringDecoder.decode(""), context.getDrawable(R.drawable.share_dnf)));
        shareList.add(new VoiceShareInfoBean(StringDecoder.decode(""), StringDecoder.decode(""), context.getDrawable(R.drawable.share_douyin)));
        shareList.add(new VoiceShareInfoBean(StringDecoder.decode(""), StringDecoder.decode(""), context.getDrawable(R.drawable.share_ks)));
        shareList.add(new VoiceShareInfoBean(StringDecoder.decode(""), StringDecoder.decode(""), context.getDrawable(R.drawable.share_weibo)));
        shareList.add(new VoiceShareInfoBean(StringDecoder.decode(""), StringDecoder.decode(""), context.getDrawable(R.drawable.share_momo)));
        shareList.add(new VoiceShareInfoBean(StringDecoder.decode(""), StringDecoder.decode(""), context.getDrawable(R.drawable.share_tantan)));
        shareList.add(new VoiceShareInfoBean(StringDecoder.decode(""), StringDecoder.decode(""), context.getDrawable(R.drawable.share_soul)));
    }

    public static void start(Context context, String content) {
        Intent intent = new Intent(context, ShareActivity.class);
        // Needed because the caller may pass a non-Activity context, and starting an activity from
        // such a context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This key must match the one read back in initView.
        intent.putExtra(StringDecoder.decode(""), content);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        // Without an intent the screen stays open, but the grid is never given an adapter.
        if (intent == null) {
            return;
        }

        shareContent = intent.getStringExtra(StringDecoder.decode(""));
        // Null or empty text leaves nothing to share, so the screen closes before the grid is
        // built.
        if (TextUtils.isEmpty(shareContent)) {
            finish();
            return;
        }

        prepareData();

        setupRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // This is the only place the grid field is assigned, and setupRecyclerView dereferences
        // it.
        recyclerView = findViewById(R.id.voice_view_layout_share_rl);
        findViewById(R.id.voice_view_layout_share_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_voice_share;
    }

    public final void setupRecyclerView() {
        VoiceShareListAdapter adapter = new VoiceShareListAdapter(this, shareList, shareContent);
        // The column count of 3 must match the divisor used in adjustRecyclerHeight.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        int size = shareList.size();
        adjustRecyclerHeight(size);

    }

    @Override
    public VoiceAdjustSettingPresenter createPresenter() {
        return new VoiceAdjustSettingPresenter(this);
    }

    /**
     * 根据 recycleview item 的个数设置 recycleview 的高度
     */
    public final void adjustRecyclerHeight(int size) {
        if (size == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        // More than 9 items, which is over three rows, keeps the height set in the layout. With
        // the eleven targets added above, this early return is the path taken.
        if (size > 9) {
            return;
        }

        // The cast assumes the grid's parent is a LinearLayout, and any other parent throws here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Rows are rounded up. For example, 7 items give ceil(2.33) = 3 rows, so the height is 3 ×
        // 98 = 294 dp.
        long value = (long) Math.ceil(size / 3d);
        DebugLog.logDebug(StringDecoder.decode("") + value);
        params.height = DisplayUtils.dp2px(this, value * 98L);
        recyclerView.setLayoutParams(params);
    }
}
