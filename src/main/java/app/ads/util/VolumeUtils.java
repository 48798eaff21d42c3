/*
 * Sets the music stream volume through AudioManager as a fraction of that stream's maximum. The
 * level and index setters take one of three fixed fractions and fetch the AudioManager from the
 * application context. The percent setters take an AudioManager from the caller along with a
 * percentage. Each one truncates the product to an int and calls setStreamVolume with no flags.
 */
package app.ads.util;

import android.media.AudioManager;

import app.device.util.DebugLog;
import app.startup.ApplicationHolder;
import app.reflect.StringResources;

/**
 * 音量相关工具类
 */
public class VolumeUtils {
    /**
     * 一级: 0.3 二级:0.6   三级:1.0
     **/
    public static final float[] VOLUME_LEVELS = new float[]{0.3F, 0.6F, 1F};
    /**
     * Refers to the same array, so changing an element shows through both names.
     */
    public static final float[] volumeLevels = VOLUME_LEVELS;

    public static void setVolumeByLevel(int level) {
        //获取音频管理器对象
        AudioManager audioManager = (AudioManager) ApplicationHolder.AppInitializer
                .getInstance().getContext().getSystemService(StringResources.StringDecoder
                        .decode(""));
        //获取最大音量
        int musicMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // level is 1-based, 1 to 3, and any other value throws ArrayIndexOutOfBoundsException.
        // With max 15, level 1 gives 4.5, set as 4.
        float ratio = VOLUME_LEVELS[level - 1];
        //浮点数
        float volume = musicMaxVolume * ratio;
        // The int cast truncates toward zero, so a fraction that lands below 1 sets volume 0.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
    }


    public static void setVolumeByIndex(int index) {
        //获取音频管理器对象
        AudioManager audioManager = (AudioManager) ApplicationHolder.AppInitializer
                .getInstance().getContext().getSystemService(StringResources.StringDecoder.decode(
                        ""));

        //获取最大音量
        int musicMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        //设置音量为最大音量的0.3，0.6，1
        float volume = musicMaxVolume * VOLUME_LEVELS[index - 1];

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
    }

    /**
     * 设置音量
     */
    public static void setVolumePercent(AudioManager audioManager, int percent) {
        //获取最大音量
        int musicMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Multiplying by 1F before dividing keeps the fraction, e.g. percent 50 with max 15 gives
        // 7.5, set as 7. Values above 100 produce more than the maximum.
        float ratio = percent * 1F / 100;
        //浮点数
        float volume = musicMaxVolume * ratio;

        DebugLog.debug(StringResources.StringDecoder.decode
                ("") + volume +
                (StringResources.StringDecoder.decode("")) + musicMaxVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
    }

    /**
     * 设置音量
     */
    public static void setVolumePercentLogged(AudioManager audioManager, int percent) {
        //获取最大音量
        int musicMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Same computation and truncation as setVolumePercent.
        float ratio = percent * 1F / 100;
        //浮点数
        float volume = musicMaxVolume * ratio;

        DebugLog.debug(
                StringResources.StringDecoder.decode(
                        "") + volume + (StringResources
                        .StringDecoder.decode("")) + musicMaxVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
    }

}
