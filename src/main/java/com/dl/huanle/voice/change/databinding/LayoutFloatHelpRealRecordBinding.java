/*
 * Exposes a NestedScrollView as the root of a ViewBinding; getRoot returns the mutable rootView
 * field, null until assigned.
 */
package com.dl.huanle.voice.change.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFloatHelpRealRecordBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
