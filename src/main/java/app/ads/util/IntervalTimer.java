package app.ads.util;

public interface IntervalTimer {

    /**
     * Callback on success.
     */
    void onSuccess();
}
