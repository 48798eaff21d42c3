/*
 * Static helpers that read and write ints, strings and booleans in one private SharedPreferences
 * file, using a context taken from AdFrequencyHelper at class load. Each call catches exceptions,
 * including a null context, and falls back: getInt to 0, getString to an empty string and
 * getBoolean to the given default, while the put methods store nothing. Writes use apply, so they
 * return before the data reaches disk.
 */
package ad.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("StaticFieldLeak")
public final class PrefsStore {
	public static final String PREFS_NAME = StringDecoder.decode("");

	@Nullable
	public static Context appContext = AdFrequencyHelper.INSTANCE.getContext();

	@Nullable
	public final Context getContext() {
		return appContext;
	}

	@JvmStatic
	public static final int getInt(@Nullable String key, int defVal) {
		try {
			Context it = appContext;
			SharedPreferences prefs = it.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			return prefs.getInt(key, defVal);
		}
		catch (Exception ignored) {
			return 0;
		}
	}

	@JvmStatic
	@NotNull
	public static final String getString(@Nullable String key, @Nullable String defVal) {
        try {
	        Context it = appContext;
	        SharedPreferences prefs = it.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // String.valueOf turns a null result, such as a missing key with a null default, into
            // the text "null".
            return String.valueOf(prefs.getString(key, defVal));
        }
        catch (Exception ignored) {
            return "";
        }
    }

	@JvmStatic
	public static final boolean getBoolean(@Nullable String key, boolean defVal) {
		try {
			Context it = appContext;
			SharedPreferences prefs = it.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			return prefs.getBoolean(key, defVal);
		}
		catch (Exception e) {
			e.printStackTrace();
			return defVal;
		}
	}

	@JvmStatic
	public static final void putInt(@Nullable String key, int value) {
		try {
			Context it = appContext;
			SharedPreferences prefs = it.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(key, value).apply();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

    @JvmStatic
	public static final void putBoolean(@Nullable String key, boolean value) {
        try {
	        Context it = appContext;
	        SharedPreferences prefs = it.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value).apply();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
