/*
 * Parses call rules from JSON and runs them against a device identifier stub. parseRules splits
 * the "name" string on semicolons and keeps each entry that ServiceKind.fromName does not map to
 * None, storing its quoted arguments in parts. execute acts only when there are exactly three
 * parts and the first is empty.
 */
package app.deviceid.rules;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.deviceid.context.AppContextHolder;
import app.deviceid.stub.DeviceIdStub;

public class CallRule {

    public String parts[];
    public ServiceKind service;

    /**
     * The caller text is not stored; parseRules fills parts afterwards.
     */
    public CallRule(String caller, ServiceKind serviceKind) {
        service = serviceKind;
    }

    public String[] getParts() {
        return parts;
    }

    public ServiceKind getService() {
        return service;
    }

    public static void execute(CallRule rule) {
        String[] parts = rule.getParts();

        if (parts == null || parts.length != 3) return;

        if(TextUtils.equals("", parts[ 0 ])) {
            // The stub is created before the other two arguments are checked.
            DeviceIdStub dev = DeviceIdStub.create(AppContextHolder.blockedApps().getPackageList());
            if (TextUtils.isEmpty(parts[1]) || TextUtils.isEmpty(parts[2])) return;
            dev.apply(parts[1], parts[2]);
        }
    }

    public static List<CallRule> parseRules(JSONObject json) {
        List<CallRule> rules = new ArrayList<>();

        if (json == null) return rules;

        String strRuleRaw = json.optString("name", "");
        String[] ss = splitRules(strRuleRaw);
        if (ss == null) return rules;
        for (int i = 0; i < ss.length; i++) {
            ServiceKind service = ServiceKind.fromName(ss[ i ]);
            if (service != ServiceKind.None) {
                CallRule rule = new CallRule(ss[ i ], service);
                rule.parts = parseArgs(ss[ i ]);
                // Include rule regardless ss[i].args formatting
                rules.add(rule);
            }
        }

        return rules;
    }

    public static String[] splitRules(String text) {
        if (TextUtils.isEmpty(text)) return null;
        // String.split drops trailing empty entries, so "a;b;" yields two.
        return text.split(";");
    }

    public static String[] parseArgs(String text) {
        List<String> slist = new ArrayList<>();
        int index1 = text.indexOf('(');
        int index2 = text.lastIndexOf(')');

        // A null result makes execute skip the rule.
        if (index1 == -1 || index2 == -1 || index2 <= index1) return null;

        String query = text.substring(index1 + 1, index2);
        // The separator is quote, comma, quote, with optional spaces. For "x('', 'a', 'b')" the
        // pieces "'", "a" and "b'" become "", "a" and "b" after quote stripping.
        String[] split = query.split("' *, *'", -1);
        for (String s : split) {
            String s2 = s.trim().replaceAll("'", "").replaceAll("\"", "");
            slist.add(s2);
        }

        return slist.toArray(new String[0]);
    }

}
