/*
 * Writes objects that expose their bytes into shared preferences, passing the entry name and the
 * value through the store's key encoder before saving.
 */
package ad.controller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores objects as encoded strings in shared preferences
 */
public class PreferenceStore<T extends BytesProvider> {

   public AdPrefsStore prefs;
   public String key;


   /**
    * Save an object
    *
    * @param t object
    */

   public void save(BytesProvider t) {
      // A null object is ignored and leaves any stored entry unchanged.
      if (t == null) {
         return;
      }
      try {
         AdPrefsStore store = this.prefs;
         SharedPreferences.Editor editor = store.prefs.edit();
         // The bytes are read as UTF-8 text; the entry name goes through signVariant and the text
         // through encrypt, and apply() commits in the background.
         String content = new String(t.getBytes(), "utf-8");
         String key = this.key;
         editor.putString(store.keyEncoder.signVariant(key), store.keyEncoder.encrypt(content));
         editor.apply();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }


   public PreferenceStore(Context context, String preferenceName, String name) {
      this.prefs = new AdPrefsStore(context, preferenceName, new AesStringCipher(""));
      context.getAssets();
      this.key = name;
   }
}
