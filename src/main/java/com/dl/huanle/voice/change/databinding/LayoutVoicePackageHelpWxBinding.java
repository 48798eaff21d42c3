/*
 * Returns the ConstraintLayout root of a voice-package guide page from getRoot; the field is
 * public and mutable, so the result tracks its latest assignment.
 */
package com.dl.huanle.voice.change.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 微信语音包指导的页面
 */
public final class LayoutVoicePackageHelpWxBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout voiceLayoutHelpWxRoot;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return voiceLayoutHelpWxRoot;
  }

}
