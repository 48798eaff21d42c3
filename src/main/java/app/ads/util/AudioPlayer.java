/*
 * Plays audio through one shared MediaPlayer and reports to one PlayerCallback at a time. play
 * either hands the url straight to playDirect or, when the url contains a marker string, first
 * downloads it to a cache file named from a hex digest of the url and plays that file once the
 * download completes. playDirect creates the player on first use, installs its listeners once,
 * resets it and prepares it asynchronously. The prepared listener starts playback, and the error
 * and completion listeners notify the callback and then clear it. release stops and resets the
 * player but keeps it for reuse.
 */
package app.ads.util;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import app.device.util.CryptoUtils;
import app.device.util.DebugLog;
import app.device.util.ToastUtil;
import app.download.core.DownloadManager;
import app.download.core.DownloadTask;
import app.reflect.StringResources;

import java.io.File;
import java.io.IOException;

public class AudioPlayer {

    public static final String TAG = StringResources.StringDecoder
            .decode("");

    /**
     * Stays null until the first playDirect, then is reused by every later call.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Belongs to the most recent playDirect, which overwrites it, so an earlier request gets no
     * further events once a new one starts.
     */
    public PlayerCallback callback;

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * created lazily under the JVM's class-initialisation locking.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final AudioPlayer INSTANCE = new AudioPlayer();
    }

    public static AudioPlayer getInstance() {
        return AudioPlayer.InstanceHolder.INSTANCE;
    }

    /**
     * Called only from playDirect, right after the player is created and before any data source is
     * set, so the listeners are in place before the first prepare.
     */
    public final void initListeners() {
        AudioAttributes audioAttributes =
                new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setFlags(2).setUsage(AudioAttributes.USAGE_MEDIA)
                        .build();
        mediaPlayer.setAudioAttributes(audioAttributes);
        //播放出错回调
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                DebugLog.debugIfValid(StringResources.StringDecoder
                        .decode(""),
                        StringResources.StringDecoder
                                .decode("") + what + StringResources
                                .StringDecoder.decode("") + extra);
                if (callback != null) {
                    callback.onFailure();
                    callback = null;
                }
                // Returning false makes MediaPlayer go on to call the completion listener, but the
                // callback is already null by then, so the caller sees only onFailure.
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完成
                DebugLog.debugIfValid(StringResources.StringDecoder
                        .decode(""), StringResources
                        .StringDecoder.decode(""));
                if (callback != null) {
                    callback.onComplete();
                    callback = null;
                }
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                DebugLog.debugIfValid(StringResources.StringDecoder
                        .decode(""), StringResources
                        .StringDecoder.decode(""));
                if (callback != null) {
                    // Duration is given in whole seconds by integer division, e.g. 125500 ms gives
                    // 125; the callback is kept because completion or error is still to come.
                    callback.onPrepared(mp.getDuration() / 1000);
                }
                // Playback starts as soon as preparation finishes, so callers never call start
                // themselves.
                mp.start();
            }
        });
    }

    public final void playDirect(String url, PlayerCallback callback) {
        // A null or empty url fails at once, without touching the player or the stored callback.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // Stored before preparation so the listeners set in initListeners report to this caller.
        this.callback = callback;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            initListeners();
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
        try {
            // reset returns a reused player to the idle state, which setDataSource requires.
            mediaPlayer.reset();
            DebugLog.debugIfValid(TAG, StringResources.StringDecoder
                    .decode("") + url);
            mediaPlayer.setDataSource(url);
            // Returns immediately, and the outcome arrives later through onPrepared or onError.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            DebugLog.debugIfValid(TAG, StringResources.StringDecoder
                    .decode("") + e.getMessage());
            if (callback != null) {
                callback.onFailure();
                this.callback = null;
            }
            e.printStackTrace();
        }
    }

    /**
     * 播放音频
     *
     * @param url      播放地址 可以是本地文件地址，也可以是网络地址
     * @param callback 播放回调 缓冲完成 C 播放完成
     */
    public void play(String url, final PlayerCallback callback) {
        // url must be non-null here, unlike in playDirect, because contains is called on it
        // directly.
        if (url.contains(StringResources.StringDecoder.decode(""))) {
            //下载缓存 并播放
            DownloadTask task = DownloadManager.getInstance().createTask(url);
            // The target is the cache dir plus a prefix, the hex digest of the url and a suffix,
            // so the same url always maps to the same file name.
            task.setTargetFilePath(FileUtils.getCacheDirPath() + File.separator +
                    StringResources.StringDecoder.decode("") + CryptoUtils.DigestHex.toHex
                            (url) + StringResources.StringDecoder.decode(""));
            task.setListener(new InteractionListener() {
                @Override
                public void onFailure(DownloadTask task, Throwable e) {
                    // A download failure shows a toast and calls onFailure, and leaves the stored
                    // callback field alone.
                    ToastUtil.showAlternate(StringResources.StringDecoder.decode(""));
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

                @Override
                public void onComplete(DownloadTask task) {
                    // The downloaded local file goes through the same path as a direct play, with
                    // the same callback.
                    playDirect(task.getTargetFilePath(), callback);
                }
            });
            // The download runs through the task, so play returns before playback begins.
            task.start();
        } else {
            //直接播放
            playDirect(url, callback);
        }
    }

    /**
     * 停止播放
     */
    public void release() {
        // Any exception from stop or reset is swallowed. The player is only reset and never
        // released, so the next playDirect reuses it.
        try {
            if (null != mediaPlayer) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                callback = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 是否在播放
     */
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * onPrepared receives the duration in seconds, and onFailure or onComplete ends a play.
     */
    public interface PlayerCallback {
        void onFailure();

        void onPrepared(int duration);

        void onComplete();
    }
}
