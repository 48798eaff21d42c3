/*
 * Stores a raw upgrade-warning string and logs it. Non-empty input is parsed as a JSON array whose
 * first three entries are read, with parse errors logged rather than thrown.
 */
package app.upgrade.warning;

import android.text.TextUtils;

import org.json.JSONArray;

import app.info.collect.ErrorLogger;

public class UpgradeWarnData {

    public String data = null;

    public void setData(String data) {
        ErrorLogger.log("mspl", "DebugUpgradeWarnData setData:" + data);
        // Stored before any check, so getData returns empty or malformed input unchanged.
        this.data = data;
        if (TextUtils.isEmpty(data)) return;

        try {
            JSONArray json = new JSONArray(data);
            // Arrays with fewer than three entries return without logging.
            if (json.length() < 3) return;

            // Reads the first three entries; the values are not kept
            json.getString(0);
            json.getString(1);
            json.getString(2);

        } catch (Throwable e) {
            ErrorLogger.logException(e);
        }
    }

    public String getData() {
        return data;
    }
}
