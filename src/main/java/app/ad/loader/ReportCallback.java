package app.ad.loader;

import java.util.Map;

/** Receives the ad SDK's reports (event name, event type, extra values). */
public interface ReportCallback {
    void onReport(String eventName, String eventType, Map<String, Object> extra);
}
