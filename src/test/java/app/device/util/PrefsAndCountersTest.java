package app.device.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.util.DailyCounter;
import app.ads.util.KeyedCounter;
import app.ads.util.PrefCounter;
import app.ads.util.SessionCounter;
import app.ads.util.SharedPrefsHelper;

/** The preferences, counters and timers the screens use (IntervalTimer is only a callback interface). */
@RunWith(RobolectricTestRunner.class)
public class PrefsAndCountersTest {

    @Test
    public void prefsHelpersKeepTheirValues() {
        PrefsHelper.putBoolean("agreed", true);
        assertTrue(PrefsHelper.getBoolean("agreed", false));
        SharedPrefsHelper sp = SharedPrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        sp.putString("name", "voice");
        sp.putInt("count", 3);
        sp.putLong("time", 42L);
        assertEquals("voice", sp.getString("name"));
        assertEquals(3, sp.getInt("count", 0));
        assertEquals(42L, sp.getLong("time", 0));
    }

    /** The encrypted counters count; their hidden file and key names are all "", so the daily and the
     *  session counter are the same value, and PrefCounter's int, long and flag of one index share a key. */
    @Test
    public void countersCountButHiddenKeysMakeThemShareOneValue() {
        DailyCounter.incrementCount();
        assertEquals(1, DailyCounter.getCount());
        SessionCounter.incrementCount();
        assertEquals(2, DailyCounter.getCount());
        assertEquals(1, KeyedCounter.incrementKeyedCount("voice"));
        assertEquals(2, KeyedCounter.incrementKeyedCount("voice"));

        PrefCounter.saveValue(1, 5000);
        try {
            PrefCounter.getFlag(1);
            fail("the flag key is the value key: reading the int as a boolean");
        } catch (ClassCastException expected) {
        }
    }
}
