/*
 * Wraps a root LinearLayout for ViewBinding callers; getRoot returns the public field's current
 * reference, with no checks or view searches.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VoiceActivityLayoutVoiceCollectionBinding implements ViewBinding {
    @NonNull
    public LinearLayout voiceActivityLayoutVoiceCollectionRoot;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return voiceActivityLayoutVoiceCollectionRoot;
    }
}
