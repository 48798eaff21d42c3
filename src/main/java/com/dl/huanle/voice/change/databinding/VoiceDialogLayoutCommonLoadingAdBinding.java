/*
 * Exposes a loading dialog's RelativeLayout root through ViewBinding; getRoot returns the public
 * field exactly as it is currently assigned.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VoiceDialogLayoutCommonLoadingAdBinding implements ViewBinding {
    @NonNull
    public RelativeLayout voicePackageDialogLayoutCommonLoadingAdRoot;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return voicePackageDialogLayoutCommonLoadingAdRoot;
    }
}
