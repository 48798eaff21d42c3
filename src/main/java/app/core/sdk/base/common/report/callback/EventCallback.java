package app.core.sdk.base.common.report.callback;

import java.util.Map;

/** Receives the events that the register report sends (AdReport.register). */
public interface EventCallback {
    void onEvent(String eventName, String eventType, Map<String, String> params);
}
