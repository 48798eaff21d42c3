/*
 * Turns error logging on only when a marker file existed in external storage when the class
 * loaded; logError writes to logcat only then.
 */
package ad.controller;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class AdLog {
	public static String TAG = StringDecoder.decode("");

	public static boolean DEBUG = false;
	static {
		try {
			File debugFile = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(""));
			// Any exception while checking the file leaves DEBUG false, so logging stays off.
			DEBUG = debugFile.exists();
		}
		catch (Exception ignored) {
		}
	}

	public static void logError(String msg) {
		AppLog.isEnabled();
		if (DEBUG) {
			Log.e(TAG, msg);
		}
	}
}
