/*
 * Binds the expanded floating-window layout by finding its twelve child views by id under a given
 * root. The static bind resolves each id in a fixed order, stops at the first absent one and
 * throws a NullPointerException carrying that view's name; otherwise it hands every view to the
 * constructor. The instance keeps the root and the voice_float_max_root view, and getRoot returns
 * the root for the ViewBinding contract.
 */
package com.dl.huanle.voice.change.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dl.huanle.voice.change.R;

import app.util.strings.StringDecoder;

/** 悬浮窗 最大化 */
public final class LayoutFloatWindowMaxBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts the incoming View to LinearLayout before it gets
   * here.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * View.findViewById also matches the root itself, so this may be the same object as rootView
   * when the root carries this id.
   */
  @NonNull
  public final LinearLayout voiceFloatMaxRoot;

  /**
   * Does no null checks; bind only reaches this call after all twelve lookups succeed.
   */
  public LayoutFloatWindowMaxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView floatWindowCountdown, @NonNull LinearLayout voiceFloatMaxDelayLl,
      @NonNull TextView voiceFloatMaxDelayTv, @NonNull Button voiceFloatMaxEnterAppBtn,
      @NonNull LinearLayout voiceFloatMaxFinishWindowLl,
      @NonNull LinearLayout voiceFloatMaxMineCollectLl,
      @NonNull TextView voiceFloatMaxMineCollectNumberTv,
      @NonNull LinearLayout voiceFloatMaxMineVchangeLl,
      @NonNull LinearLayout voiceFloatMaxMineVoiceLl,
      @NonNull TextView voiceFloatMaxMineVoiceNumberTv,
      @NonNull LinearLayout voiceFloatMaxPackUpWindowBtn,
      @NonNull LinearLayout voiceFloatMaxRoot) {
    this.rootView = rootView;
    this.voiceFloatMaxRoot = voiceFloatMaxRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must already hold the expanded window's views; findViewById casts to the declared
   * type, so a view with the right id but another class throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public static LayoutFloatWindowMaxBinding bind(@NonNull View rootView) {
    // Each missing view records its own name before leaving the block.
    int id;
    // Every break below assigns it first, which is what satisfies Java's definite-assignment rule
    // at the throw.
    String missingName;
    missingId: {
      // The first absent id wins: if both the countdown text and the root id are missing, the
      // exception names only the countdown view.
      id = R.id.float_window_countdown;
      TextView floatWindowCountdown = rootView.findViewById(id);
      if (floatWindowCountdown == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_max_delay_ll;
      LinearLayout voiceFloatMaxDelayLl = rootView.findViewById(id);
      if (voiceFloatMaxDelayLl == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_max_delay_tv;
      TextView voiceFloatMaxDelayTv = rootView.findViewById(id);
      if (voiceFloatMaxDelayTv == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_max_enter_app_btn;
      Button voiceFloatMaxEnterAppBtn = rootView.findViewById(id);
      if (voiceFloatMaxEnterAppBtn == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_max_finish_window_ll;
      LinearLayout voiceFloatMaxFinishWindowLl = rootView.findViewById(id);
      if (voiceFloatMaxFinishWindowLl == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_max_mine_collect_ll;
      LinearLayout voiceFloatMaxMineCollectLl = rootView.findViewById(id);
      if (voiceFloatMaxMineCollectLl == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_max_mine_collect_number_tv;
      TextView voiceFloatMaxMineCollectNumberTv = rootView.findViewById(id);
      if (voiceFloatMaxMineCollectNumberTv == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_max_mine_vchange_ll;
      LinearLayout voiceFloatMaxMineVchangeLl = rootView.findViewById(id);
      if (voiceFloatMaxMineVchangeLl == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_max_mine_voice_ll;
      LinearLayout voiceFloatMaxMineVoiceLl = rootView.findViewById(id);
      if (voiceFloatMaxMineVoiceLl == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_max_mine_voice_number_tv;
      TextView voiceFloatMaxMineVoiceNumberTv = rootView.findViewById(id);
      if (voiceFloatMaxMineVoiceNumberTv == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_max_pack_up_window_btn;
      LinearLayout voiceFloatMaxPackUpWindowBtn = rootView.findViewById(id);
      if (voiceFloatMaxPackUpWindowBtn == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      id = R.id.voice_float_max_root;
      LinearLayout voiceFloatMaxRoot = rootView.findViewById(id);
      if (voiceFloatMaxRoot == null) {
        missingName = StringDecoder.decode("");
        break missingId;
      }

      // Children were verified but the root's own type was not, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new LayoutFloatWindowMaxBinding((LinearLayout) rootView, floatWindowCountdown,
          voiceFloatMaxDelayLl, voiceFloatMaxDelayTv, voiceFloatMaxEnterAppBtn,
          voiceFloatMaxFinishWindowLl, voiceFloatMaxMineCollectLl, voiceFloatMaxMineCollectNumberTv,
          voiceFloatMaxMineVchangeLl, voiceFloatMaxMineVoiceLl, voiceFloatMaxMineVoiceNumberTv,
          voiceFloatMaxPackUpWindowBtn, voiceFloatMaxRoot);
    }
    // Reached only through a break, since a full pass returns inside the block; the recorded name
    // is appended to the decoded prefix.
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingName));
  }
}
