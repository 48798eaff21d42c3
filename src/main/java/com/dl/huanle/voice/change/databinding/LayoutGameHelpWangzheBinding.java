/*
 * Wraps the help screen's LinearLayout root; the field is public and non-final, so getRoot
 * reflects any later reassignment by callers.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 说明：游戏的帮助页面(王者荣耀)
 */
public final class LayoutGameHelpWangzheBinding implements ViewBinding {
    @NonNull
    public LinearLayout gameLayoutHelpRoot;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return gameLayoutHelpRoot;
    }
}
