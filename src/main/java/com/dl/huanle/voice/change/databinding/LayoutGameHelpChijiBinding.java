/*
 * Holds the game help screen's root LinearLayout in a public field, and getRoot returns that
 * field's current value unchanged.
 */
package com.dl.huanle.voice.change.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 游戏的帮助页面
 */
public final class LayoutGameHelpChijiBinding implements ViewBinding {
  @NonNull
  public LinearLayout gameLayoutHelpRoot;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return gameLayoutHelpRoot;
  }
}
