package ad.controller;

/** Ad unit ids that a loader uses without a config entry. */
public final class AdCodeIds {
    /** Pangle full-screen video unit of FullScreenVideoController; empty until set, and then Pangle reports an error. */
    public static String fullScreenVideoId = "";

    private AdCodeIds() {
    }
}
