package ad.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ads.loader.core.AdParams;
import ads.loader.core.AdSdk;
import ads.loader.core.ResultCallback;
import app.ads.config.AdConfigManager;

/** SDK init with its config, and the caps that keep a slot from being requested (counts in the app's prefs). */
@RunWith(RobolectricTestRunner.class)
public class AdFrequencyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prefs() {
        AdFrequencyHelper.context = app;
        AdFrequencyHelper.init();
    }

    private AdParams params(ResultCallback cb) {
        AdParams.Builder b = new AdParams.Builder().setCallback(cb);
        b.placementId = "p";
        b.appId = "a";
        b.clickUrl = "ad_config.json";
        return b.build();
    }

    @Test
    public void sdkInitStopsAtTheProcessCheckAndNoConfigIsLoaded() {
        ResultCallback cb = (a, e, p, t, r, x) -> { };
        AdSdk.init(app, params(cb));
        // getSystemService("") is null in AppUtils.isMainProcess: the NPE is caught, nothing after it runs
        assertNotSame(cb, AdReporter.resultCallback);
        assertNull(AdConfigManager.getConfig());
        try {
            AdConfigManager.init(app, params(cb));
            fail("the config cache key is a hidden string: no holder is registered, holder!! throws");
        } catch (NullPointerException e) {
            assertTrue(e.getStackTrace()[0].getClassName().startsWith(AdConfigManager.class.getName()));
        }
    }

    @Test
    public void slotIsHeldBackAfterRepeatedErrors() {
        AdConfig.AdUnit unit = new AdConfig.AdUnit();
        unit.adUnitId = "unit-backoff";
        unit.adErrorNum = 5;
        for (int i = 0; i < 4; i++) AdFrequencyHelper.recordShow(unit);
        assertFalse(AdFrequencyHelper.isBlocked(unit));
        AdFrequencyHelper.recordShow(unit);
        assertTrue(AdFrequencyHelper.isBlocked(unit)); // 32 min back-off
        AdFrequencyHelper.resetRecord(unit);
        assertFalse(AdFrequencyHelper.isBlocked(unit));
    }

    /** A unit that has had its impressions is passed over; once the list is done the rotation starts again at the
     *  first such unit, with the counters cleared (the scene name is hidden: "" on both sides). */
    @Test
    public void rotationPassesOverAUnitAtItsImpressionsThenStartsOver() {
        AdConfig.AdUnit first = new AdConfig.AdUnit();
        first.impressions = 2;
        AdConfig.AdUnit second = new AdConfig.AdUnit();
        String scene = AdFrequencyHelper.currentScene;
        PrefsStore.putInt(AdFrequencyHelper.listKeyPrefix + "interstitial0", 2);
        assertFalse(AdFrequencyHelper.checkLimit(scene, first.getImpressions(), "interstitial", 0));
        assertTrue(AdFrequencyHelper.checkLimit(scene, second.getImpressions(), "interstitial", 1));
        assertEquals(0, AdFrequencyHelper.findMatchingIndex(scene, List.of(first, second), "interstitial"));
        assertTrue(AdFrequencyHelper.checkLimit(scene, first.getImpressions(), "interstitial", 0));
    }

    @Test
    public void aSavedSlotRecordIsWhatIsReadBack() {
        ConfigCache.appContext = app;
        ConfigBean first = new ConfigBean(), second = new ConfigBean();
        ConfigCache.INSTANCE.save("rotation", first);
        assertSame(first, ConfigCache.INSTANCE.get("rotation"));
        ConfigCache.INSTANCE.save("rotation", second);
        assertSame(second, ConfigCache.INSTANCE.get("rotation"));
    }

    /** With as many units as the saved start count (3 by default), the rotation starts at the first unit, not
     *  before the list; the load then stops at the ad config, which never loads here. */
    @Test
    public void rotationStartsInsideTheUnitList() {
        ConfigCache.appContext = app;
        AdSlotState state = new AdSlotState(new AdSession("rotation-of-three", 0), null);
        List<AdConfig.AdUnit> units = List.of(new AdConfig.AdUnit(), new AdConfig.AdUnit(), new AdConfig.AdUnit());
        try {
            new RotationAdLoader().load(app, state, units, false, null);
            fail("no ad config");
        } catch (NullPointerException e) {
            assertEquals(0, state.unitIndex);
        }
    }

    @Test
    public void slotOverItsDailyLimitIsNotRequested() {
        assertTrue(AdFrequencyHelper.tryAcquire("splash", 1, 3));
        PrefsStore.putInt(AdFrequencyHelper.countKeyPrefix + "splash1", 3);
        assertFalse(AdFrequencyHelper.tryAcquire("splash", 1, 3));
    }
}
