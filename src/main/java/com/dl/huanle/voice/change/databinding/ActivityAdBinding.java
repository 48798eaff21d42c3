/*
 * Holds a RelativeLayout root for ViewBinding; getRoot returns the public rootView field, null
 * until a caller sets it.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
