/*
 * Exposes a RelativeLayout held in a public field as the view-binding root; getRoot returns
 * whatever that field currently references.
 */
package com.dl.huanle.voice.change.speaker.ads.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 广告布局
 */
public final class VoiceLayoutNativeAdViewSampleBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
