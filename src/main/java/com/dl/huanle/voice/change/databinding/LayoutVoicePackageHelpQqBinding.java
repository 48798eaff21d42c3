/*
 * Exposes a voice-package guide page's ConstraintLayout root to ViewBinding callers; getRoot
 * performs no lookup and simply returns the public field's current value.
 */
package com.dl.huanle.voice.change.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * QQ语音包指导的页面
 */
public final class LayoutVoicePackageHelpQqBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout voiceLayoutHelpQqRoot;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return voiceLayoutHelpQqRoot;
    }
}
