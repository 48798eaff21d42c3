/*
 * Single-method callback that hands a boolean result back through onResult.
 */
package app.callback;

public interface FlagCallback {
    void onResult(boolean isDomestic);
}
