/*
 * Sends page and event analytics to Umeng's MobclickAgent and caught errors to Bugly's
 * CrashReport, first logging each call through DebugLog under the shared TAG. Category/action and
 * label/type pairs become one event ID by joining the two parts with a decoded separator. A single
 * data value is wrapped in a one-entry map and routed through eventWithMap. pageStart and pageEnd
 * pass the same page name to Umeng's matching start and end calls.
 */
package app.device.util;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import app.core.base.common.device.startup.ApplicationHolder;
import app.util.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class StatisticsHelper {


    public static final String TAG = StringDecoder.decode("");


    public static void pageEnd(String pageName) {
        DebugLog.debugIfValid(TAG, StringDecoder.decode("") + pageName);
        MobclickAgent.onPageEnd(pageName);
    }


    public static void onEvent(String eventId) {
        DebugLog.debugIfValid(TAG, StringDecoder.decode("") + eventId);
        // Takes the application context from ApplicationHolder, so callers need no Context of
        // their own.
        MobclickAgent.onEvent(ApplicationHolder.getInstance().getContext(), eventId);
    }


    /**
     * Delegates to event, which builds the joined ID and passes action as the label.
     */
    public static void onEvent(String category, String action) {
        event(category, action);
    }


    public static void pageStart(String pageName) {
        DebugLog.debugIfValid(TAG, StringDecoder.decode("") + pageName);
        MobclickAgent.onPageStart(pageName);
    }


    public static void event(String category, String action) {
        DebugLog.debugIfValid(TAG,
                StringDecoder.decode("")
                        + category
                        + StringDecoder.decode("")
                        + action);
        // The joined category and action form the event ID, and action alone is the label. For
        // example, event("a", "b") reports ID a + separator + b with label b.
        MobclickAgent.onEvent(ApplicationHolder.getInstance().getContext(),
                category + StringDecoder.decode("") + action, action);
    }


    public static void eventWithParam(String action, String data) {
        // Logged at error level, unlike most methods here, which log through debugIfValid.
        DebugLog.error(TAG,
                StringDecoder.decode("")
                        + action
                        + StringDecoder.decode("")
                        + data);
        HashMap<String, String> hashMap = new HashMap<>();
        // The data goes into a single-entry map under a decoded key, and eventWithMap receives a
        // decoded label with action as the type.
        hashMap.put(StringDecoder.decode(""), data);
        eventWithMap(StringDecoder.decode(""), action, hashMap);
    }


    public static void eventWithMap(String label, String type, Map<String, String> params) {
        DebugLog.debugIfValid(TAG,
                StringDecoder.decode("")
                        + label
                        + StringDecoder.decode("")
                        + type
                        + StringDecoder.decode("")
                        + params);
        // The ID is label + separator + type, and params is attached as the event's key/value
        // attributes.
        MobclickAgent.onEvent(ApplicationHolder.getInstance().getContext(),
                label + StringDecoder.decode("") + type, params);
    }


    public static void reportError(Throwable th) {
        // getMessage may return null; string concatenation then writes the text null into both the
        // log and the event.
        DebugLog.error(TAG,
                StringDecoder.decode("")
                        + th.getMessage());
        event(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + th.getMessage());
        // Posts the throwable to Bugly as a caught exception, after it has been logged and counted
        // as an Umeng event.
        CrashReport.postCatchedException(th);
    }
}
