/*
 * Registers through RegisterReporter.report with the given arguments and adapts its ReportCallback
 * to an EventCallback: each event's extra values become strings through String.valueOf, so a null
 * value arrives as "null", and a null extra gives an empty params map.
 */
package app.core.register.report.event.api;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import app.ad.loader.ReportCallback;
import app.core.sdk.base.common.report.callback.EventCallback;
import app.register.report.RegisterReporter;

/** Another name of {@link RegisterReporter#report}, taking an {@link EventCallback}. */
public final class AdReport {
    private AdReport() {
    }

    public static void register(Application application, boolean hasAlternativeSource, boolean debug,
                                String reportMask, String appId, final EventCallback callback) {
        RegisterReporter.report(application, hasAlternativeSource, debug, reportMask, appId, new ReportCallback() {
            @Override
            public void onReport(String eventName, String eventType, Map<String, Object> extra) {
                // A new map per event, so the callback can keep it.
                Map<String, String> params = new HashMap<>();
                if (extra != null) {
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        params.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                // Without a callback the event is still converted but then dropped.
                if (callback != null) {
                    callback.onEvent(eventName, eventType, params);
                }
            }
        });
    }
}
