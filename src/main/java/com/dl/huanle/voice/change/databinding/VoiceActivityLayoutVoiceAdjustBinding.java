/*
 * Keeps an activity's root LinearLayout in a public field and returns it from getRoot, performing
 * no lookup or inflation itself.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VoiceActivityLayoutVoiceAdjustBinding implements ViewBinding {
    @NonNull
    public LinearLayout voiceActivityLayoutVoiceAdjustRoot;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return voiceActivityLayoutVoiceAdjustRoot;
    }
}
