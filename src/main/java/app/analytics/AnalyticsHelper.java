/*
 * Sends analytics events and page marks. Most methods forward unchanged to StatisticsHelper.
 * trackEventPairs instead builds a map itself and calls Umeng's MobclickAgent.onEvent with the
 * AppInitializer context.
 */
package app.analytics;

import android.util.Pair;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.device.util.StatisticsHelper;
import app.startup.AppInitializer;

/** Other names of {@link StatisticsHelper} (Umeng events and pages). */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static void trackEventWithMap(String label, String type, Map<String, String> params) {
        StatisticsHelper.eventWithMap(label, type, params);
    }

    public static void trackEvent(String action, String data) {
        StatisticsHelper.eventWithParam(action, data);
    }

    @SafeVarargs
    public static void trackEventPairs(String event, Pair<String, String>... pairs) {
        // A later pair with the same key overwrites an earlier one: (a,1),(a,2) sends a=2. Passing
        // no pairs sends an empty map.
        Map<String, String> params = new HashMap<>();
        for (Pair<String, String> pair : pairs) {
            params.put(pair.first, pair.second);
        }
        MobclickAgent.onEvent(AppInitializer.getInstance().getContext(), event, params);
    }

    public static void startPage(String page) {
        StatisticsHelper.pageStart(page);
    }

    public static void endPage(String page) {
        StatisticsHelper.pageEnd(page);
    }
}
