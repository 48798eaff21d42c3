/*
 * Picks one of three game help layouts from an int that newInstance stores in the fragment
 * arguments. getLayoutId reads it back under the same key, so both keys must stay identical.
 */
package com.dl.huanle.voice.ui.frag;

import android.os.Bundle;
import android.view.View;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.common.base.BaseFragment;

import app.util.strings.StringDecoder;
import app.voice.callback.VoiceBaseCallback;
import app.voice.presenter.VoiceBasePresenter;

public class HelpGameFrag extends BaseFragment<VoiceBasePresenter> implements VoiceBaseCallback {
    /**
     * The type travels in the arguments Bundle rather than a field, so the framework restores it
     * when it recreates the fragment.
     */
    public static HelpGameFrag newInstance(int type) {
        HelpGameFrag helpFrag = new HelpGameFrag();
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
    }

    @Override
    public int getLayoutId() {
        // Falls back to 1 when the key is absent, so such a fragment gets the first layout. Any
        // other value, such as 0 or 4, reaches the last branch.
        int type = getArguments().getInt(StringDecoder.decode(""), 1);
        if (type == 1) {
            return R.layout.layout_game_help_wangzhe;
        } else if (type == 2) {
            return R.layout.layout_game_help_chiji;
        } else if (type == 3) {
            return R.layout.layout_game_help_dnf;
        } else {
            // Unknown help type
            return -1;
        }
    }

    @Override
    public VoiceBasePresenter createPresenter() {
        return new VoiceBasePresenter(HelpGameFrag.this);
    }

    @Override
    public void initView(View rootView) {
        super.initListeners();
    }
}
