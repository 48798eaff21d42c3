/*
 * Casts without a check, so a wrong type fails later at the caller.
 */
package app.ads.util;

/** Unchecked cast helper. */
public final class Casts {

    private Casts() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}
