/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot reads the public field on each call,
 * so it returns the latest value assigned there.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VoiceActivityLayoutMultiCollectionBinding implements ViewBinding {
    @NonNull
    public RelativeLayout voiceActivityLayoutMultiCollectionRoot;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return voiceActivityLayoutMultiCollectionRoot;
    }
}
