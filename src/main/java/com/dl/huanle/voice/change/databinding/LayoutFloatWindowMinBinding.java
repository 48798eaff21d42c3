/*
 * Inflates and binds the minimized floating-window layout, wrapping each included sub-layout in
 * its own binding. Both inflate variants end in bind, which checks eight ids in order, throws a
 * NullPointerException naming the first missing view, and otherwise passes everything to the
 * constructor. Included views are handed to their own bind methods as soon as they are found, so
 * the nested expanded window is resolved by LayoutFloatWindowMaxBinding.bind, which checks its
 * twelve children in turn.
 */
package com.dl.huanle.voice.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dl.huanle.voice.change.R;

import app.util.strings.StringDecoder;

/** 悬浮窗 最小化 */
public final class LayoutFloatWindowMinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming View to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child binding, not a raw view; reach the delay section's views through it.
   */
  @NonNull
  public final VoiceViewFloatWindowDelayBinding floatWindowDelay;

  /**
   * Its views are resolved within the float_window_max view, not across this whole layout.
   */
  @NonNull
  public final LayoutFloatWindowMaxBinding floatWindowMax;

  @NonNull
  public final ImageView floatWindowMin;

  @NonNull
  public final VoiceViewFloatWindowMineCollectionBinding voiceFloatWindowMineCollection;

  @NonNull
  public final VoiceViewFloatWindowMineVoiceBinding voiceFloatWindowMineVoice;

  @NonNull
  public final VoiceViewFloatWindowChangeRecordBinding voiceFloatWindowRecordChange;

  @NonNull
  public final VoiceViewFloatWindowChangeVoiceBinding voiceFloatWindowVoiceChange;

  /**
   * No checks happen here; bind supplies arguments only after every id is found.
   */
  public LayoutFloatWindowMinBinding(@NonNull LinearLayout rootView,
      @NonNull VoiceViewFloatWindowDelayBinding floatWindowDelay,
      @NonNull LayoutFloatWindowMaxBinding floatWindowMax, @NonNull ImageView floatWindowMin,
      @NonNull LinearLayout llContent,
      @NonNull VoiceViewFloatWindowMineCollectionBinding voiceFloatWindowMineCollection,
      @NonNull VoiceViewFloatWindowMineVoiceBinding voiceFloatWindowMineVoice,
      @NonNull VoiceViewFloatWindowChangeRecordBinding voiceFloatWindowRecordChange,
      @NonNull VoiceViewFloatWindowChangeVoiceBinding voiceFloatWindowVoiceChange) {
    this.rootView = rootView;
    this.floatWindowDelay = floatWindowDelay;
    this.floatWindowMax = floatWindowMax;
    this.floatWindowMin = floatWindowMin;
    this.voiceFloatWindowMineCollection = voiceFloatWindowMineCollection;
    this.voiceFloatWindowMineVoice = voiceFloatWindowMineVoice;
    this.voiceFloatWindowRecordChange = voiceFloatWindowRecordChange;
    this.voiceFloatWindowVoiceChange = voiceFloatWindowVoiceChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater creates no layout params for the root from a parent.
   */
  @NonNull
  public static LayoutFloatWindowMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, because LayoutInflater returns the
    // parent instead of the inflated view when told to attach, and bind needs the inflated root;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_float_window_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A nested bind that throws leaves this method at once, so ids after that include are never
   * looked up.
   */
  @NonNull
  public static LayoutFloatWindowMinBinding bind(@NonNull View rootView) {
    // Each missing view records its own name before leaving the block.
    int id;
    String missingName;
    missingId: {
      id = R.id.float_window_delay;
      View floatWindowDelay = rootView.findViewById(id);
      if (floatWindowDelay == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }
      VoiceViewFloatWindowDelayBinding binding_floatWindowDelay = VoiceViewFloatWindowDelayBinding.bind(floatWindowDelay);

      id = R.id.float_window_max;
      View floatWindowMax = rootView.findViewById(id);
      if (floatWindowMax == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }
      // Example: if float_window_max exists but lacks voice_float_max_enter_app_btn, the exception
      // comes from this call naming that inner view, and float_window_min is never checked.
      LayoutFloatWindowMaxBinding binding_floatWindowMax = LayoutFloatWindowMaxBinding.bind(floatWindowMax);

      id = R.id.float_window_min;
      ImageView floatWindowMin = rootView.findViewById(id);
      if (floatWindowMin == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      // Must exist for bind to succeed, like every other id here.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_window_mine_collection;
      View voiceFloatWindowMineCollection = rootView.findViewById(id);
      if (voiceFloatWindowMineCollection == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }
      VoiceViewFloatWindowMineCollectionBinding binding_voiceFloatWindowMineCollection = VoiceViewFloatWindowMineCollectionBinding.bind(voiceFloatWindowMineCollection);

      id = R.id.voice_float_window_mine_voice;
      View voiceFloatWindowMineVoice = rootView.findViewById(id);
      if (voiceFloatWindowMineVoice == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }
      VoiceViewFloatWindowMineVoiceBinding binding_voiceFloatWindowMineVoice = VoiceViewFloatWindowMineVoiceBinding.bind(voiceFloatWindowMineVoice);

      id = R.id.voice_float_window_record_change;
      View voiceFloatWindowRecordChange = rootView.findViewById(id);
      if (voiceFloatWindowRecordChange == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }
      VoiceViewFloatWindowChangeRecordBinding binding_voiceFloatWindowRecordChange = VoiceViewFloatWindowChangeRecordBinding.bind(voiceFloatWindowRecordChange);

      id = R.id.voice_float_window_voice_change;
      View voiceFloatWindowVoiceChange = rootView.findViewById(id);
      if (voiceFloatWindowVoiceChange == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }
      VoiceViewFloatWindowChangeVoiceBinding binding_voiceFloatWindowVoiceChange = VoiceViewFloatWindowChangeVoiceBinding.bind(voiceFloatWindowVoiceChange);

      // The root's type is checked only now, so a root that is not a LinearLayout throws
      // ClassCastException after all children passed.
      return new LayoutFloatWindowMinBinding((LinearLayout) rootView, binding_floatWindowDelay,
          binding_floatWindowMax, floatWindowMin, llContent, binding_voiceFloatWindowMineCollection,
          binding_voiceFloatWindowMineVoice, binding_voiceFloatWindowRecordChange,
          binding_voiceFloatWindowVoiceChange);
    }
    // Reached only by a break; the name recorded there is appended to the decoded prefix.
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingName));
  }
}
