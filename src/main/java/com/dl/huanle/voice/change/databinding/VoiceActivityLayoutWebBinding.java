/*
 * Returns, from getRoot, the RelativeLayout root kept in a public field, giving ViewBinding
 * callers direct access without any lookup.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VoiceActivityLayoutWebBinding implements ViewBinding {
    @NonNull
    public RelativeLayout voiceActivityLayoutWebRoot;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return voiceActivityLayoutWebRoot;
    }
}
