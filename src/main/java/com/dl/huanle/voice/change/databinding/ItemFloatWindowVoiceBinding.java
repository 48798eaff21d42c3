/*
 * Binds the float-window voice item layout: inflate builds the view tree from
 * item_float_window_voice and passes it to bind, which finds the icon and two text views by id and
 * stores them with the FrameLayout root in final fields. Callers that already hold the inflated
 * view can call bind directly.
 */
package com.dl.huanle.voice.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dl.huanle.voice.change.R;

import app.util.strings.StringDecoder;

public final class ItemFloatWindowVoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgIc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvVoice;

  public ItemFloatWindowVoiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIc,
      @NonNull TextView tvDuration, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.imgIc = imgIc;
    this.tvDuration = tvDuration;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatWindowVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view lets parent supply layout params
    // without a double attach; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_float_window_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatWindowVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id set to the first view not found;
    // the checks stop at the first null.
    missingId: {
      id = R.id.img_ic;
      ImageView imgIc = rootView.findViewById(id);
      if (imgIc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new ItemFloatWindowVoiceBinding((FrameLayout) rootView, imgIc, tvDuration, tvVoice);
    }
    // Reached only when a lookup returned null, so a partly filled binding is never returned.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
