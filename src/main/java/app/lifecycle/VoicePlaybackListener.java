/*
 * Callbacks for playback lifecycle events, progress and record time as text.
 */
package app.lifecycle;

public interface VoicePlaybackListener {
    void onStart();
    void onPause();
    void onStop();
    void onFinish();
    void onRecordTime(String timeText);
    void onProgress();
}
