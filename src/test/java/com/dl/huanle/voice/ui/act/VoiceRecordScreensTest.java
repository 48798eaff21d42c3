package com.dl.huanle.voice.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.retry.asset.AssetLoader;
import app.voice.presenter.VoiceAdjustPlayer;

/** Recording and the voice-adjust screen, both stopped by hidden strings while opening. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecordScreensTest {

    @Test
    public void theRecordScreenStopsAtTheEffectListRequest() {
        try {
            Robolectric.buildActivity(VoiceRecordActivity.class).setup();
            fail("the effect-list URL is hidden: OkHttp's Request.Builder.url() rejects it");
        } catch (IllegalArgumentException e) {
            assertEquals(true, java.util.Arrays.stream(e.getStackTrace())
                    .anyMatch(f -> f.getClassName().equals(AssetLoader.class.getName())));
        }
    }

    @Test
    public void theAdjustScreenStopsWithoutItsAudioManager() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VoiceAdjustActivity.class)
                .putExtra(VoiceAdjustActivity.EXTRA_NAME_KEY, "/sdcard/rec.wav")
                .putExtra(VoiceAdjustActivity.EXTRA_ID_KEY, 3000L);
        try {
            Robolectric.buildActivity(VoiceAdjustActivity.class, i).setup();
            fail("getSystemService(\"\") is null: initPlayer reads the stream volume from it");
        } catch (NullPointerException e) {
            assertEquals(VoiceAdjustPlayer.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }
}
