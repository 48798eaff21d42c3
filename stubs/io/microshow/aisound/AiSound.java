// Stand-in for microshow/AiSound (io.microshow.aisound.AiSound): the FMOD-based native voice-effect
// library (aisound.cpp + libfmod.so), which no registry serves. Without the native code nothing plays;
// a save writes the input's audio unchanged to the output and reports onFinish (onError if it can't).
package io.microshow.aisound;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
        try {
            Files.copy(new File(path).toPath(), new File(savePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            if (listener != null) listener.onError(String.valueOf(e.getMessage()));
            return;
        }
        if (listener != null) listener.onFinish(path, savePath, type);
    }
}
