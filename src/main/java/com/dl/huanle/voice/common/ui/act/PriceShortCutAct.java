/*
 * Shortcut entry activity with no UI of its own: it records a statistics event, enables
 * DebugFlags, opens MainActivity with -1, reports through DebugFlags and finishes immediately.
 */
package com.dl.huanle.voice.common.ui.act;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dl.huanle.voice.ui.act.MainActivity;

import app.bootstrap.DebugFlags;
import app.device.util.StatisticsHelper;
import app.util.strings.StringDecoder;

public class PriceShortCutAct extends Activity {

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatisticsHelper.onEvent(StringDecoder.decode(""));
    DebugFlags.INSTANCE.setEnabled(true);
    MainActivity.Companion.start(this, -1);
    DebugFlags.INSTANCE.report(this, StringDecoder.decode(""));
    finish();
  }
}
