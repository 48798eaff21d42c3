/*
 * Binds the float-window collection layout, which reuses the delay-list and pack-up ids seen in
 * the delay binding and the count-down ids seen in the voice binding. bind checks seven views in a
 * fixed order and builds the holder only when all exist; the holder keeps the root and the
 * collection container for callers.
 */
package com.dl.huanle.voice.change.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dl.huanle.voice.change.R;

import app.util.strings.StringDecoder;

public final class VoiceViewFloatWindowMineCollectionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Collection container looked up by voice_float_max_mine_collect, stored so callers can reach
     * it without another search.
     */
    @NonNull
    public final RelativeLayout maxMineCollect;

    public VoiceViewFloatWindowMineCollectionBinding(@NonNull RelativeLayout rootView,
                                                     @NonNull RelativeLayout maxCountDownRoot, @NonNull RelativeLayout maxCountDownRootBg,
                                                     @NonNull TextView maxCountDownTv, @NonNull RelativeLayout maxDelayBack,
                                                     @NonNull RecyclerView maxDelayRl, @NonNull RelativeLayout maxMineCollect,
                                                     @NonNull LinearLayout packUpWindowBtn) {
        this.rootView = rootView;
        this.maxMineCollect = maxMineCollect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceViewFloatWindowMineCollectionBinding bind(@NonNull View rootView) {
        String missingId;
        missing_id: {
            RelativeLayout maxCountDownRoot = rootView.findViewById(R.id.voice_float_count_down_root);
            if (maxCountDownRoot == null) {
                missingId = StringDecoder.decode("");
                break missing_id;
            }
            RelativeLayout maxCountDownRootBg = rootView.findViewById(R.id.voice_float_count_down_root_bg);
            if (maxCountDownRootBg == null) {
                missingId = StringDecoder.decode("");
                break missing_id;
            }
            TextView maxCountDownTv = rootView.findViewById(R.id.voice_float_count_down_tv);
            if (maxCountDownTv == null) {
                missingId = StringDecoder.decode("");
                break missing_id;
            }
            RelativeLayout maxDelayBack = rootView.findViewById(R.id.voice_float_max_delay_back);
            if (maxDelayBack == null) {
                missingId = StringDecoder.decode("");
                break missing_id;
            }
            RecyclerView maxDelayRl = rootView.findViewById(R.id.voice_float_max_delay_rl);
            if (maxDelayRl == null) {
                missingId = StringDecoder.decode("");
                break missing_id;
            }
            RelativeLayout maxMineCollect = rootView.findViewById(R.id.voice_float_max_mine_collect);
            if (maxMineCollect == null) {
                missingId = StringDecoder.decode("");
                break missing_id;
            }
            LinearLayout packUpWindowBtn = rootView.findViewById(R.id.voice_float_max_pack_up_window_btn);
            if (packUpWindowBtn == null) {
                missingId = StringDecoder.decode("");
                break missing_id;
            }
            // The cast assumes the inflated root is a RelativeLayout; any other root type throws
            // ClassCastException here instead of the NullPointerException used for missing
            // children.
            return new VoiceViewFloatWindowMineCollectionBinding((RelativeLayout) rootView,
                    maxCountDownRoot, maxCountDownRootBg, maxCountDownTv, maxDelayBack, maxDelayRl,
                    maxMineCollect, packUpWindowBtn);
        }
        // Only reached through a break, so missingId is always assigned here; the thrown message
        // is the decoded text followed by that value.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }
}
