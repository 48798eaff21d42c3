/*
 * Binds nothing itself: the game help activity's root LinearLayout lives in a public field, and
 * getRoot returns that field as currently set.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 说明：游戏的帮助页面
 */
public final class VoiceActivityLayoutHelpGameBinding implements ViewBinding {
    @NonNull
    public LinearLayout voiceActivityLayoutHelpGameRoot;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return voiceActivityLayoutHelpGameRoot;
    }
}
