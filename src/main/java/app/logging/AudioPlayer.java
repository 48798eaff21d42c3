/*
 * Plays one raw resource at a time through a single shared MediaPlayer. playResource stops and
 * releases any current player, opens the resource, and prepares the new player asynchronously.
 * When preparation ends, it applies the stored volume, starts playback and reports the duration.
 * play, pause and stop act on whichever player is current, and setVolume stores the level and also
 * applies it to that player.
 */
package app.logging;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import sdk.core.PaymentSdk;

/** Background music of the pay guide page: one MediaPlayer playing a raw resource. */
public class AudioPlayer {

    public interface PlayListener {
        void onComplete();

        void onError();

        void onPrepared(int duration);
    }

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer mediaPlayer;
    /** Volume 0..100. */
    private int volume = 100;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void setVolume(int volume) {
        // Clamps to 0..100 before storing, so 150 becomes 100 and -5 becomes 0. The value is kept
        // even when there is no player, so the next prepared player picks it up.
        this.volume = Math.max(0, Math.min(100, volume));
        applyVolume();
    }

    public void applyVolume() {
        if (mediaPlayer != null) {
            // Maps 0..100 to the 0.0..1.0 gain that MediaPlayer takes, with the same value for
            // both channels; a volume of 50 gives 0.5.
            float v = volume / 100f;
            mediaPlayer.setVolume(v, v);
        }
    }

    public void playResource(int resId, boolean loop, PlayListener listener) {
        // Releases the previous player first, so only one plays at a time and the old one is not
        // left open.
        stop();
        Context context = PaymentSdk.getInstance().getContext();
        AssetFileDescriptor afd = null;
        MediaPlayer player = null;
        try {
            afd = context.getResources().openRawResourceFd(resId);
            player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // Cleared so that the catch block does not close the descriptor a second time.
            afd = null;
            player.setLooping(loop);
            player.setOnPreparedListener(mp -> {
                applyVolume();
                mp.start();
                if (listener != null) {
                    listener.onPrepared(mp.getDuration());
                }
            });
            player.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onComplete();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (listener != null) {
                    listener.onError();
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            // Stored before prepareAsync, so a stop() during preparation releases this player.
            mediaPlayer = player;
            player.prepareAsync();
        } catch (Exception e) {
            // Any failure ends here, including a null context from PaymentSdk. The half-built
            // player is released, the descriptor is closed if still open, and the listener gets
            // onError.
            mediaPlayer = null;
            if (player != null) {
                player.release();
            }
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException ignored) {
                }
            }
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public void play() {
        try {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    public void pause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
