/*
 * Holds the help page header's ConstraintLayout root and returns that same reference from getRoot,
 * doing no lookup or inflation itself.
 */
package com.dl.huanle.voice.change.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 帮助页面头部
 */
public final class ViewHelpTopItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout voiceItemHelpTopRoot;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return voiceItemHelpTopRoot;
  }

}
