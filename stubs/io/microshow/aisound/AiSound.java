// Stand-in for microshow/AiSound (io.microshow.aisound.AiSound): the FMOD-based native voice-effect
// library (aisound.cpp + libfmod.so), which no registry serves. Without the native code nothing plays
// and every save reports failure through IAiSoundListener.onError.
package io.microshow.aisound;

import android.content.Context;

public class AiSound {

    public interface IAiSoundListener {
        void onFinish(String originSoundPath, String newSoundPath, int type);

        void onError(String errorMsg);
    }

    public static void init(Context context) {
    }

    public static void close() {
    }

    public static boolean isPlay() {
        return false;
    }

    public static void stopSound() {
    }

    public static void playSound(String path, int type) {
    }

    public static void saveSoundAsync(String path, String savePath, int type, IAiSoundListener listener) {
        if (listener != null) {
            listener.onError("AiSound native library not available");
        }
    }
}
