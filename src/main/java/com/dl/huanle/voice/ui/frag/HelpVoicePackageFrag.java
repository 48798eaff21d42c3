/*
 * Shows one of four voice package help layouts, chosen by an int argument, and opens a web page
 * when the bottom view is tapped. getLayoutId both picks the layout and copies the argument into
 * the type field, and the click handler later branches on that field. So the layout must be
 * resolved before a tap can do anything. initView must also run before initListeners, because the
 * listener is set on the view that initView looks up.
 */
package com.dl.huanle.voice.ui.frag;

import android.os.Bundle;
import android.view.View;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseFragment;
import com.dl.huanle.voice.common.ui.act.WebViewActivity;

import app.device.util.DebouncedClickListener;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceBaseCallback;
import app.voice.presenter.VoiceBasePresenter;

public class HelpVoicePackageFrag extends BaseFragment<VoiceBasePresenter> implements VoiceBaseCallback {
    public View bottomVideoView;
    /**
     * Stays 0 until getLayoutId copies the argument in, and 0 matches no branch in the click
     * handler.
     */
    public int type;

    public static HelpVoicePackageFrag newInstance(int type) {
        HelpVoicePackageFrag helpFrag = new HelpVoicePackageFrag();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(""), type);
        helpFrag.setArguments(bundle);
        return helpFrag;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Opens the web page that belongs to the current help type
        bottomVideoView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Each of types 1 to 4 opens its own page with a title and an address. Any other
                // value, including the unset 0, makes the tap do nothing.
                if (type == 1) {
                    WebViewActivity.start(getContext(),StringDecoder.decode(""),StringDecoder.decode(""));
                } else if (type == 2) {
                    WebViewActivity.start(getContext(),StringDecoder.decode(""),StringDecoder.decode(""));
                }else if (type == 3) {
                    WebViewActivity.start(getContext(),StringDecoder.decode(""),StringDecoder.decode(""));
                }else if (type == 4) {
                    WebViewActivity.start(getContext(),StringDecoder.decode(""),StringDecoder.decode(""));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Defaults to 1 when the key is absent, so a fragment without arguments shows the first
        // layout and opens the first page.
        type = getArguments().getInt(StringDecoder.decode(""), 1);
        if (type == 1) {
            return R.layout.layout_voice_package_help_qq;
        } else if (type == 2) {
            return R.layout.layout_voice_package_help_wx;
        }else if (type == 3) {
            return R.layout.layout_float_help_real_record;
        }else if (type == 4) {
            return R.layout.layout_float_help_voice_package;
        } else {
            // Unknown help type
            return -1;
        }
    }

    @Override
    public VoiceBasePresenter createPresenter() {
        return new VoiceBasePresenter(HelpVoicePackageFrag.this);
    }

    @Override
    public void initView(View rootView) {
        super.initListeners();
        // initListeners calls setOnClickListener on this field, so this lookup has to happen
        // before it.
        bottomVideoView= rootView.findViewById(R.id.voice_package_frag_bottom_video);
    }
}
