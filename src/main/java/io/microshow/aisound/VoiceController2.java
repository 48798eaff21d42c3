/*
 * Wraps the AiSound player for one recorded file. The constructor stores the file path and
 * recording time and starts AiSound initialisation on the thread pool. startPlay and stopPlay
 * queue playback changes on that pool, saveVoice converts the recording in the background and
 * relays the result to the main handler, and onDestroy stops and closes the player on the caller's
 * own thread. mRecordFile and mRecordTime are shared by every method and are read when each pooled
 * task runs.
 */
package io.microshow.aisound;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import app.device.util.DebugLog;
import app.device.util.ThreadPoolManager;
import app.startup.AppInitializer;
import app.ads.util.StoragePaths;

public class VoiceController2 {
    public String mRecordFile;
    public long mRecordTime;

    public VoiceController2(Context context, String recordFile, long recordTime) {
        init(context, recordFile, recordTime);
    }

    /**
     * AiSound.init runs as a pool task, so the constructor returns without waiting for the player
     * setup.
     */
    private void init(Context context, String recordFile, long recordTime) {
        DebugLog.debugLong("VoiceController recordFile = " + recordFile + ",recordTime = " + recordTime);
        mRecordFile = recordFile;
        mRecordTime = recordTime;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AiSound.init(context);
            }
        });
    }

    /**
     * Id 0 gives the recorded time and any other id doubles it, so a recording time of 3000
     * becomes 6000.
     */
    public long getPlaySoundTime(int voiceId) {
        if (voiceId == 0) {
            return mRecordTime;
        } else {
            return mRecordTime * 2L;
        }
    }

    /**
     * Runs synchronously, unlike play and stop; Throwable is caught so a failing stop or close is
     * only logged.
     */
    public void onDestroy() {
        DebugLog.debugLong("VoiceController onDestroy");
        try {
            if (AiSound.isPlay()) {
                AiSound.stopSound();
            }
            AiSound.close();
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.debugLong("VoiceController onDestroy fail e = " + e.getMessage());
        }
    }

    /**
     * 保存声音
     */
    public void saveVoice(final int id, final AiSound.IAiSoundListener saveListener) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                doSaveVoice(id, saveListener);
            }
        });
    }

    /**
     * Writes the converted sound under the log file path; onFinish is reposted to the main handler
     * so saveListener runs on that thread, and a null listener is skipped.
     */
    private void doSaveVoice(final int id, final AiSound.IAiSoundListener saveListener) {

        AiSound.saveSoundAsync(mRecordFile, StoragePaths.getLogFilePath(), id, new AiSound.IAiSoundListener() {
            @Override
            public void onFinish(String originSoundPath, String newSoundPath, int id) {
                DebugLog.debugLong("VoiceController 保存完成 onFinish");
                AppInitializer.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (saveListener != null) {
                            saveListener.onFinish(originSoundPath, newSoundPath, id);
                        }
                    }
                });

            }

            // Errors are posted to the main handler as well, so saveListener always hears a result.
            @Override
            public void onError(String errorMsg) {
                DebugLog.debugLong("VoiceController 保存失败 onError = " + errorMsg);
                AppInitializer.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (saveListener != null) {
                            saveListener.onError(errorMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * The int is widened to long and changes only later getPlaySoundTime results.
     */
    public void setRecordTime(int recordTime) {
        mRecordTime = recordTime;
    }

    public void startPlay(final int voiceId) {
        DebugLog.debugLong("VoiceController startPlay voiceId = " + voiceId);
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Any playing sound is stopped first so only one plays at a time; errors go to
                // Bugly and are not rethrown.
                try {
                    if (AiSound.isPlay()) {
                        AiSound.stopSound();
                    }
                    AiSound.playSound(mRecordFile, voiceId);
                } catch (Throwable e) {
                    DebugLog.debugLong("VoiceController 播放失败 id = " + voiceId);
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Reuses startPlay with id -1, so the stop runs as a pool task and -1 is then passed to
     * playSound.
     */
    public void stopPlay() {
        DebugLog.debugLong("VoiceController stopPlay");
        startPlay(-1);
    }
}
