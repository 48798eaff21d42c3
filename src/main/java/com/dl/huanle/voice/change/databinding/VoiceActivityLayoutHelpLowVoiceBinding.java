/*
 * Holds a root LinearLayout in a public mutable field and satisfies ViewBinding by returning that
 * field from getRoot without further work.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VoiceActivityLayoutHelpLowVoiceBinding implements ViewBinding {
    @NonNull
    public LinearLayout voiceActivityLayoutHelpLowVoiceRoot;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return voiceActivityLayoutHelpLowVoiceRoot;
    }
}
