/*
 * Binds the float-window delay layout: bind looks up four views under a given root by id and, only
 * when every one is found, wraps the root and the delay view in this holder; otherwise it throws.
 * getRoot hands back the stored root for attaching to a window or parent.
 */
package com.dl.huanle.voice.change.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dl.huanle.voice.change.R;

import app.util.strings.StringDecoder;

public final class VoiceViewFloatWindowDelayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout maxDelay;

    public VoiceViewFloatWindowDelayBinding(@NonNull RelativeLayout rootView,
                                            @NonNull LinearLayout maxDelay, @NonNull RelativeLayout maxDelayBack,
                                            @NonNull RecyclerView maxDelayRl, @NonNull LinearLayout packUpWindowBtn) {
        this.rootView = rootView;
        this.maxDelay = maxDelay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceViewFloatWindowDelayBinding bind(@NonNull View rootView) {
        String missingId;
        missing_id: {
            LinearLayout maxDelay = rootView.findViewById(R.id.voice_float_max_delay);
            if (maxDelay == null) {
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
            LinearLayout packUpWindowBtn = rootView.findViewById(R.id.voice_float_max_pack_up_window_btn);
            if (packUpWindowBtn == null) {
                missingId = StringDecoder.decode("");
                break missing_id;
            }
            return new VoiceViewFloatWindowDelayBinding((RelativeLayout) rootView, maxDelay, maxDelayBack,
                    maxDelayRl, packUpWindowBtn);
        }
        // Reached only after a break; the message joins the decoded text with the value recorded
        // for whichever view was missing.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }
}
