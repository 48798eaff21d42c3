/*
 * Supplies the ViewBinding root: getRoot returns the public rootView LinearLayout field, which
 * stays null until a caller assigns it.
 */
package com.dl.huanle.voice.change.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AsdwSeSaxcEqeEqeSxAvvvevb47ActivityKarlnh7Binding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
