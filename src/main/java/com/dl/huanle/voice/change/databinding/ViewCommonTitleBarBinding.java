/*
 * Exposes the shared title bar's ConstraintLayout root; getRoot returns the public field as it
 * stands, with no inflation or id lookup.
 */
package com.dl.huanle.voice.change.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 公共标题栏
 */
public final class ViewCommonTitleBarBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout commonTitleBarRoot;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return commonTitleBarRoot;
  }
}
