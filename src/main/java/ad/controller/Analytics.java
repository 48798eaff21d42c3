package ad.controller;

/** Event log of the ad SDK; hands on to AdReporter. */
public final class Analytics {
    private Analytics() {
    }

    public static void track(String event) {
        AdReporter.track(event);
    }
}
