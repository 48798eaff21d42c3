/*
 * Holds a dialog's RelativeLayout root in a public field; getRoot returns that reference directly,
 * without inflating or searching views.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VoiceDialogLayoutAdjustUnlockTipsBinding implements ViewBinding {
    @NonNull
    public RelativeLayout dialogRoot;
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return dialogRoot;
    }
}
