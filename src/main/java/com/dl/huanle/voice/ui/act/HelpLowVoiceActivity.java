/*
 * Shows a help screen with a title bar that closes it, a button that opens FeedBackActivity, and
 * three purchase buttons that each show a toast and then pass a decoded URI string to
 * AppUtils.startUriIntent. Views are looked up and wired in the overridden hooks initData and
 * initListener, against the layout returned by getLayoutId. The presenter and VoiceRefreshCallback
 * hooks have empty bodies here, so nothing on the screen depends on loaded data.
 */
package com.dl.huanle.voice.ui.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseActivity;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.List;

import app.device.util.AppUtils;
import app.device.util.DebouncedClickListener;
import app.device.util.ToastUtil;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceRefreshCallback;
import app.voice.presenter.VoiceTypePresenter;

public class HelpLowVoiceActivity extends BaseActivity<VoiceTypePresenter> implements VoiceRefreshCallback {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context, start
     * this screen; Android throws when such a context starts an activity without it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpLowVoiceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();

        // The common title bar text is shrunk to 15 sp before setTitleBar fills it with the
        // decoded title.
        TextView titleBarTv = findViewById(R.id.view_common_title_bar_tv);
        titleBarTv.setTextSize(15);

        setTitleBar(StringDecoder.decode(""), new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        findViewById(R.id.act_low_voice_user_feed_back).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                FeedBackActivity.start(HelpLowVoiceActivity.this);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        // All three purchase buttons follow one pattern: a toast with a decoded message first,
        // then AppUtils.startUriIntent with a decoded URI. Each button has its own pair of decoded
        // strings.
        findViewById(R.id.act_low_voice_tb_buy).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ToastUtil.showAlternate(StringDecoder.decode(""));
                AppUtils.startUriIntent(StringDecoder.decode(""));
            }
        });
        findViewById(R.id.act_low_voice_jd_buy).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ToastUtil.showAlternate(StringDecoder.decode(""));
                AppUtils.startUriIntent(StringDecoder.decode(""));
            }
        });
        findViewById(R.id.act_low_voice_pdd_buy).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ToastUtil.showAlternate(StringDecoder.decode(""));
                AppUtils.startUriIntent(StringDecoder.decode(""));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_activity_layout_help_low_voice;
    }

    @Override
    public VoiceTypePresenter createPresenter() {
        return new VoiceTypePresenter(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDataLoaded(List<BaseItemBean> beans) {

    }
}
