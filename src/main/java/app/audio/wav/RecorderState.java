package app.audio.wav;

/** State of {@link RecorderController}. */
public enum RecorderState {
    IDLE,
    RECORDING,
    PAUSED,
    STOPPED
}
