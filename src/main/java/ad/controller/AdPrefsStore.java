/*
 * Opens a private SharedPreferences file whose name is passed through the cipher's sign. Keys are
 * looked up after encoding them with signVariant, so callers pass plain names and keys while the
 * stored ones are transformed.
 */
package ad.controller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 提供对SharedPreferences的访问
 */
public class AdPrefsStore {

    public AesStringCipher keyEncoder;
    public SharedPreferences prefs;

    public AdPrefsStore(Context context, String name, AesStringCipher cipher) {
        this.keyEncoder = cipher;
        // 获取SharedPreferences对象
        this.prefs = context.getSharedPreferences(cipher.sign(name),
                Context.MODE_PRIVATE);
    }

    /**
     * 是否包含指定键（键先经过编码）。
     *
     * @return 包含时为 true，出错时为 false
     */
    public boolean hasKey(String key) {
        // Any exception, including one raised while encoding the key, is reported as the key being
        // absent.
        try {
            return this.prefs.contains(this.keyEncoder.signVariant(key));
        } catch (Exception e) {
        }
        return false;
    }
}
