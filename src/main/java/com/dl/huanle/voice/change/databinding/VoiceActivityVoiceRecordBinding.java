/*
 * Exposes the recording screen's root LinearLayout; getRoot hands back the public field unchanged,
 * reflecting any reassignment made to it.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 说明：录音界面
 */
public final class VoiceActivityVoiceRecordBinding implements ViewBinding {
    @NonNull
    public LinearLayout voiceActRecordRoot;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return voiceActRecordRoot;
    }
}
