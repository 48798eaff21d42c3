/*
 * Provides the voice-package help activity's root LinearLayout through ViewBinding; getRoot
 * returns the public field directly, so reassigning it changes what callers receive.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 说明：语音包的帮助页面
 */
public final class VoiceActivityLayoutHelpVoicePackageBinding implements ViewBinding {
    @NonNull
    public LinearLayout voiceActivityLayoutHelpVoicePackageRoot;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return voiceActivityLayoutHelpVoicePackageRoot;
    }

}
