/*
 * Binds the float-window personal voice layout. bind looks up six views by id in a fixed order,
 * throws on the first one missing, and otherwise returns a holder exposing the root and the voice
 * container.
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

public final class VoiceViewFloatWindowMineVoiceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Voice container from voice_float_max_mine_voice, kept along with the root as the holder's
     * public views.
     */
    @NonNull
    public final RelativeLayout maxMineVoice;

    public VoiceViewFloatWindowMineVoiceBinding(@NonNull RelativeLayout rootView,
                                                @NonNull RelativeLayout maxCountDownRoot, @NonNull TextView maxCountDownTv,
                                                @NonNull RelativeLayout maxDelayBack, @NonNull RelativeLayout maxMineVoice,
                                                @NonNull RecyclerView maxMineVoiceRl, @NonNull LinearLayout packUpWindowBtn) {
        this.rootView = rootView;
        this.maxMineVoice = maxMineVoice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceViewFloatWindowMineVoiceBinding bind(@NonNull View rootView) {
        // Holds the text for the first missing view; Java's definite assignment allows it to be
        // read after the block because every path to the throw sets it first.
        String missingId;
        missing_id: {
            RelativeLayout maxCountDownRoot = rootView.findViewById(R.id.voice_float_count_down_root);
            if (maxCountDownRoot == null) {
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
            RelativeLayout maxMineVoice = rootView.findViewById(R.id.voice_float_max_mine_voice);
            if (maxMineVoice == null) {
                missingId = StringDecoder.decode("");
                break missing_id;
            }
            RecyclerView maxMineVoiceRl = rootView.findViewById(R.id.voice_float_max_mine_voice_rl);
            if (maxMineVoiceRl == null) {
                missingId = StringDecoder.decode("");
                break missing_id;
            }
            // Unlike the other float-window bindings, the pack-up button here is found by
            // voice_float_mine_pack_up_window_btn, so a layout that only has the max variant of
            // that id fails at this last check.
            LinearLayout packUpWindowBtn = rootView.findViewById(R.id.voice_float_mine_pack_up_window_btn);
            if (packUpWindowBtn == null) {
                missingId = StringDecoder.decode("");
                break missing_id;
            }
            // Reached only when all six lookups succeed; the root is cast to RelativeLayout, which
            // throws ClassCastException for any other root type.
            return new VoiceViewFloatWindowMineVoiceBinding((RelativeLayout) rootView, maxCountDownRoot,
                    maxCountDownTv, maxDelayBack, maxMineVoice, maxMineVoiceRl, packUpWindowBtn);
        }
        // Thrown after a break: the message is the decoded text with missingId appended.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }
}
