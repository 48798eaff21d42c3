/*
 * Wraps an inflated floating-window layout with a RelativeLayout root: bind finds seven children
 * by id, one of them a LongClickButton, and the constructor keeps only the root and
 * maxVoiceChange. If any child is not found, bind stops with a NullPointerException, so no binding
 * is ever built for a layout that only partly matches.
 */
package com.dl.huanle.voice.change.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.ui.view.LongClickButton;

import app.util.strings.StringDecoder;

public final class VoiceViewFloatWindowChangeVoiceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout maxVoiceChange;

  /**
   * Eight arguments arrive, but only rootView and maxVoiceChange become fields; the remaining six
   * views are dropped once construction finishes.
   */
  public VoiceViewFloatWindowChangeVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout voiceFloatCountDownRootBg, @NonNull RelativeLayout voiceFloatMaxDelayBack,
      @NonNull LinearLayout voiceFloatMaxPackUpWindowBtnVoiceChange, @NonNull RelativeLayout maxVoiceChange,
      @NonNull TextView voiceFloatVoiceChangLongClickTv, @NonNull LongClickButton voiceFloatVoiceChangeLongClickRoot,
      @NonNull TextView voiceFloatVoiceRecordTvTime) {
    this.rootView = rootView;
    this.maxVoiceChange = maxVoiceChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceViewFloatWindowChangeVoiceBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one ends in a NullPointerException.
    int id;
    // Lookups run in the order written, and the first null breaks to the throw after this block,
    // so later ids are never queried.
    missingId: {
      id = R.id.voice_float_count_down_root_bg;
      RelativeLayout voiceFloatCountDownRootBg = rootView.findViewById(id);
      if (voiceFloatCountDownRootBg == null) {
        break missingId;
      }

      id = R.id.voice_float_max_delay_back;
      RelativeLayout voiceFloatMaxDelayBack = rootView.findViewById(id);
      if (voiceFloatMaxDelayBack == null) {
        break missingId;
      }

      id = R.id.voice_float_max_pack_up_window_btn_voice_change;
      LinearLayout voiceFloatMaxPackUpWindowBtnVoiceChange = rootView.findViewById(id);
      if (voiceFloatMaxPackUpWindowBtnVoiceChange == null) {
        break missingId;
      }

      id = R.id.voice_float_max_voice_change;
      // This fourth lookup, id voice_float_max_voice_change, supplies the maxVoiceChange field.
      RelativeLayout maxVoiceChange = rootView.findViewById(id);
      if (maxVoiceChange == null) {
        break missingId;
      }

      id = R.id.voice_float_voice_chang_long_click_tv;
      TextView voiceFloatVoiceChangLongClickTv = rootView.findViewById(id);
      if (voiceFloatVoiceChangLongClickTv == null) {
        break missingId;
      }

      id = R.id.voice_float_voice_change_long_click_root;
      // The assignment casts the found view to LongClickButton, so a plain view carrying this id
      // throws ClassCastException instead of breaking out.
      LongClickButton voiceFloatVoiceChangeLongClickRoot = rootView.findViewById(id);
      if (voiceFloatVoiceChangeLongClickRoot == null) {
        break missingId;
      }

      id = R.id.voice_float_voice_record_tv_time;
      TextView voiceFloatVoiceRecordTvTime = rootView.findViewById(id);
      if (voiceFloatVoiceRecordTvTime == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast fails, after all seven
      // children have already been found.
      return new VoiceViewFloatWindowChangeVoiceBinding((RelativeLayout) rootView, voiceFloatCountDownRootBg,
          voiceFloatMaxDelayBack, voiceFloatMaxPackUpWindowBtnVoiceChange, maxVoiceChange,
          voiceFloatVoiceChangLongClickTv, voiceFloatVoiceChangeLongClickRoot, voiceFloatVoiceRecordTvTime);
    }
    // Runs only when a break has left the block; the exception message joins two decoded strings.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

}
