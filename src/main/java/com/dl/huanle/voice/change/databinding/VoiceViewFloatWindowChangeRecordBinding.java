/*
 * Wraps an inflated floating-window layout whose root is a RelativeLayout: bind locates eleven
 * child views by id, while the constructor keeps only the root and one child as fields. Callers
 * get an instance by passing an already inflated view to bind, then use getRoot or
 * maxRecordChange. A missing child aborts bind with a NullPointerException, so it never returns a
 * partial binding.
 */
package com.dl.huanle.voice.change.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dl.huanle.voice.change.R;

import app.util.strings.StringDecoder;

public final class VoiceViewFloatWindowChangeRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id voice_float_max_record_change, which is the tenth lookup in bind,
   * not from an id matching this field's name.
   */
  @NonNull
  public final RelativeLayout maxRecordChange;

  /**
   * Of the twelve arguments, only rootView and maxRecordChange are stored; the other ten are
   * accepted but not kept, so their null checks happen only in bind.
   */
  public VoiceViewFloatWindowChangeRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout floatChangeRecordChonglu, @NonNull LinearLayout floatChangeRecordSave,
      @NonNull LinearLayout floatChangeRecordYuansheng, @NonNull RecyclerView voiceFloatChangeRecordRlv,
      @NonNull TextView voiceFloatChangeRecordSaveState, @NonNull RelativeLayout voiceFloatCountDownRoot,
      @NonNull RelativeLayout voiceFloatCountDownRootBg, @NonNull TextView voiceFloatCountDownTv,
      @NonNull RelativeLayout voiceFloatMaxDelayBack, @NonNull RelativeLayout maxRecordChange,
      @NonNull TextView voiceFloatMaxRecordChangeProgressTv) {
    this.rootView = rootView;
    this.maxRecordChange = maxRecordChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceViewFloatWindowChangeRecordBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one ends in a NullPointerException.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below;
    // lookups run in the written order, so when two views are missing the first one stops the
    // scan.
    missingId: {
      id = R.id.float_change_record_chonglu;
      // findViewById searches rootView and its descendants, and its generic result is cast on
      // assignment, so a view with this id but of another type throws ClassCastException instead
      // of breaking out.
      LinearLayout floatChangeRecordChonglu = rootView.findViewById(id);
      if (floatChangeRecordChonglu == null) {
        break missingId;
      }

      id = R.id.float_change_record_save;
      LinearLayout floatChangeRecordSave = rootView.findViewById(id);
      if (floatChangeRecordSave == null) {
        break missingId;
      }

      id = R.id.float_change_record_yuansheng;
      LinearLayout floatChangeRecordYuansheng = rootView.findViewById(id);
      if (floatChangeRecordYuansheng == null) {
        break missingId;
      }

      id = R.id.voice_float_change_record_rlv;
      RecyclerView voiceFloatChangeRecordRlv = rootView.findViewById(id);
      if (voiceFloatChangeRecordRlv == null) {
        break missingId;
      }

      id = R.id.voice_float_change_record_save_state;
      TextView voiceFloatChangeRecordSaveState = rootView.findViewById(id);
      if (voiceFloatChangeRecordSaveState == null) {
        break missingId;
      }

      id = R.id.voice_float_count_down_root;
      RelativeLayout voiceFloatCountDownRoot = rootView.findViewById(id);
      if (voiceFloatCountDownRoot == null) {
        break missingId;
      }

      id = R.id.voice_float_count_down_root_bg;
      RelativeLayout voiceFloatCountDownRootBg = rootView.findViewById(id);
      if (voiceFloatCountDownRootBg == null) {
        break missingId;
      }

      id = R.id.voice_float_count_down_tv;
      TextView voiceFloatCountDownTv = rootView.findViewById(id);
      if (voiceFloatCountDownTv == null) {
        break missingId;
      }

      id = R.id.voice_float_max_delay_back;
      RelativeLayout voiceFloatMaxDelayBack = rootView.findViewById(id);
      if (voiceFloatMaxDelayBack == null) {
        break missingId;
      }

      id = R.id.voice_float_max_record_change;
      RelativeLayout maxRecordChange = rootView.findViewById(id);
      if (maxRecordChange == null) {
        break missingId;
      }

      id = R.id.voice_float_max_record_change_progress_tv;
      TextView voiceFloatMaxRecordChangeProgressTv = rootView.findViewById(id);
      if (voiceFloatMaxRecordChangeProgressTv == null) {
        break missingId;
      }

      // The cast requires the root that was passed in to be a RelativeLayout itself; any other
      // root type throws ClassCastException, but only after every child lookup has succeeded.
      return new VoiceViewFloatWindowChangeRecordBinding((RelativeLayout) rootView, floatChangeRecordChonglu,
          floatChangeRecordSave, floatChangeRecordYuansheng, voiceFloatChangeRecordRlv,
          voiceFloatChangeRecordSaveState, voiceFloatCountDownRoot, voiceFloatCountDownRootBg,
          voiceFloatCountDownTv, voiceFloatMaxDelayBack, maxRecordChange, voiceFloatMaxRecordChangeProgressTv);
    }
    // Reached only after a break, meaning one of the lookups returned null; the exception message
    // concatenates two decoded strings.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

}
