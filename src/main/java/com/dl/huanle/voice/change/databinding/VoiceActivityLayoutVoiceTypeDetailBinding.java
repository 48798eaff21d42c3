/*
 * Exposes the voice-changer category screen's RelativeLayout root; getRoot returns whatever the
 * public, non-final field holds when it is called.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 说明：变音器分类
 */
public final class VoiceActivityLayoutVoiceTypeDetailBinding implements ViewBinding {
    @NonNull
    public RelativeLayout voiceActivityLayoutVoiceTypeDetailRoot;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return voiceActivityLayoutVoiceTypeDetailRoot;
    }
}
