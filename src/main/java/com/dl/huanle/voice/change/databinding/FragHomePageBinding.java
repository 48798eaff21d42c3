/*
 * Binding whose root is an UpDownSwipeRefreshLayout held in a public mutable field; getRoot
 * returns that field unchanged, null until set.
 */
package com.dl.huanle.voice.change.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dl.huanle.voice.ui.view.UpDownSwipeRefreshLayout;

public final class FragHomePageBinding implements ViewBinding {
  @NonNull
  public UpDownSwipeRefreshLayout rootView;

  @Override
  @NonNull
  public UpDownSwipeRefreshLayout getRoot() {
    return rootView;
  }
}
