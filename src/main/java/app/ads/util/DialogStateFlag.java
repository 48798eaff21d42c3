/*
 * Hides the soft keyboard when a touch-down lands outside the EditText that currently has focus.
 * hideKeyboardOnTouch filters the event, tests the bounds with isTouchOutsideEditText, and then
 * passes the focused view's window token to hideSoftInput.
 */
package app.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import app.util.strings.StringDecoder;

public class DialogStateFlag {

    public static void hideKeyboardOnTouch(Activity activity, MotionEvent event) {
        try {
            // Only ACTION_DOWN is handled, so moves and releases never close the keyboard.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View focus = activity.getCurrentFocus();
                // A null focus or a focused view that is not an EditText gives false here, so
                // getWindowToken is only called on an EditText.
                if (isTouchOutsideEditText(focus, event)) {
                    hideSoftInput(focus.getWindowToken(), activity);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns {@code true} when {@code v} is an {@link EditText} and the touch
     * happened outside its on-screen bounds.
     */
    public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] coords = {0, 0};
            v.getLocationInWindow(coords);
            int left = coords[0];
            int top = coords[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // The bounds are exclusive, so a touch exactly on an edge counts as outside. Example:
            // left 10 and width 100 give right 110, so x = 10 or x = 110 returns true.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Hides the soft keyboard for the given window token.
     */
    public static void hideSoftInput(IBinder windowToken, Context context) {
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(""));
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly opened it.
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
