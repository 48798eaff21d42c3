/*
 * Provides the voice sharing screen's RelativeLayout root via ViewBinding; getRoot returns the
 * public field's current value with no further work.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 语音分享界面
 */
public final class VoiceActivityVoiceShareBinding implements ViewBinding {
    @NonNull
    public RelativeLayout voiceActivityVoiceShareRoot;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return voiceActivityVoiceShareRoot;
    }
}
