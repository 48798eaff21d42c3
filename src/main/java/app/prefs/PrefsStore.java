/*
 * Wraps one SharedPreferences file: puts and removes are staged in a lazily created editor, and
 * commit applies them, writing the current time in milliseconds to the reserved "t" key unless
 * noTimestamp is set.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.device.oaid.util.BlankChecker;

public class PrefsStore {
    // Shared preference name
    public String prefsName = "";
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;
    public boolean noTimestamp = false;

    // Reserved key holding the time of the last commit
    private static final String KEY_timestamp = "t";

    /**
     * With a null Context, prefs stays null, so puts and removes are dropped and getString returns
     * "".
     */
    public PrefsStore(Context c, String currentModuleName, String prefsName, boolean requireCanWriteCheck, boolean noTimestamp) {
        this.noTimestamp = noTimestamp;
        this.prefsName = prefsName;
        this.context = c;
        if (c != null) {
            this.prefs = c.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    /**
     * Creates the editor once and reuses it for later calls; it stays null while prefs is null.
     */
    public final void ensureEditor() {
        if (this.editor == null && this.prefs != null) {
            this.editor = this.prefs.edit();
        }
    }

    public void remove(String key) {
        // Blank keys and the reserved "t" key are ignored, so only commit can write the timestamp.
        if (BlankChecker.isBlank(key) || key.equals(KEY_timestamp)) {
            return; // skip
        }
        ensureEditor();
        if (this.editor != null) {
            this.editor.remove(key);
        }
    }

    public void putString(String key, String value) {
        if (BlankChecker.isBlank(key) || key.equals(KEY_timestamp)) {
            return; // skip
        }
        ensureEditor();
        if (this.editor != null) {
            this.editor.putString(key, value);
        }
    }

    public boolean commit() {
        long now = System.currentTimeMillis();
        // Starts true so a store with nothing staged reports success.
        boolean committed = true;
        if (this.editor != null) {
            if (!noTimestamp && this.prefs != null) {
                this.editor.putLong(KEY_timestamp, now);
            }
            committed = this.editor.commit();
        }
        // Re-fetches the preferences by name after every commit, even when nothing was staged.
        if (this.prefs != null && this.context != null) { // refresh
            this.prefs = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        }
        return committed;
    }

    public String getString(String key) {
        String value = "";
        if (this.prefs != null) {
            value = this.prefs.getString(key, value);
            // A missing key and a stored blank value both come back as "".
            if (BlankChecker.isBlank(value)) {
                value = "";
            }
        }
        return value;
    }
}
