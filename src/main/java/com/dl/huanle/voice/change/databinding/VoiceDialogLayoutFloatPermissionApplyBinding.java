/*
 * Holds the floating-window permission dialog's FrameLayout content root; getRoot returns that
 * public field directly, with no lookup.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 说明：悬浮窗权限申请的 Dialog
 */
public final class VoiceDialogLayoutFloatPermissionApplyBinding implements ViewBinding {
  @NonNull
  public FrameLayout content;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return content;
  }
}
