package app.audio.wav;

/** Progress of an {@link ActivityGuard#copyFile} conversion. */
public interface StateListener {
    void onStart();

    void onProgress(int progress);

    void onStop();
}
