package ad.controller;

/** masks[n] keeps the lowest n bits (2^n - 1), n = 0..31. */
public final class BitMasks {
    public static final int[] masks = new int[32];

    static {
        for (int i = 0; i < masks.length; i++) {
            masks[i] = (1 << i) - 1;
        }
    }

    private BitMasks() {
    }
}
