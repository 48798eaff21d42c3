/*
 * Holds the encrypted preference store, the key and the interval that ConfigManager's sync task
 * uses to record and check the last sync time.
 */
package ad.controller;

import android.content.Context;

public class ConfigSyncState {

    public ConfigSyncState(Context context, String cacheName, String key, long intervalMillis) {
        this.store = new AdPrefsStore(context, cacheName, new AesStringCipher(""));
        this.key = key;
        this.intervalMillis = intervalMillis;
    }

    public AdPrefsStore store;
    public String key;
    public long intervalMillis;

}
