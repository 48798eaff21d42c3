package app.ads.util;

import android.content.Context;
import app.device.util.PreferenceCache;
import app.startup.ApplicationHolder;
import app.reflect.StringResources.StringDecoder;

import java.util.Random;

public class RandomCounterStore {

    public static final String prefFileName = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * Generates a random number based on an index.
     * If the index is not found, it starts with a base and adds a random number.
     * If the index exists, it adds a smaller random number to the last stored value.
     * The new value is then stored.
     *
     * @param index The index to read from and store the result to.
     * @return The newly generated and stored random number.
     */
    public static int generateAndStore(int index) {
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        int baseValue = 0;
        int val = PreferenceCache.getInstance()
                .get(context, prefFileName, StringDecoder.decode("") + index, baseValue);
        int base = 0;
        Random r = new Random();
        if (val <= 0) {
            val = r.nextInt(2000000);
            base = 100000;
        } else {
            base = r.nextInt(9000) + 1000;
        }
        val = val + base;
        RandomCounterStore.storeValue(index, val);
        return val;
    }

    /**
     * Stores a random counter value for a given index.
     *
     * @param index The index for the counter.
     * @param val   The value to store.
     */
    public static void storeValue(int index, int val) {
        Context context = ApplicationHolder.AppInitializer.getInstance().getContext();
        PreferenceCache.getInstance().put(context, prefFileName, StringDecoder.decode("") + index, val);
    }
}
