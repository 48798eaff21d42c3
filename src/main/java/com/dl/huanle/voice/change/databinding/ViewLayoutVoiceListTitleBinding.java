/*
 * Exposes the voice list title's root LinearLayout; getRoot simply hands back whatever the public,
 * reassignable field holds at call time.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 语音列表的标题
 */
public final class ViewLayoutVoiceListTitleBinding implements ViewBinding {
    @NonNull
    public LinearLayout viewLayoutVoiceListTitleLinRoot;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return viewLayoutVoiceListTitleLinRoot;
    }
}
