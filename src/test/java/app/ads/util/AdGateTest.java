package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adsdk.listener.AdListener;
import adsdk.model.LoadedAd;
import app.startup.DialogHelper;
import dialog.LoadingDialog;

/** The gates in front of the main screen's and the record screen's ads, and the interstitial load they call. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    @Test
    public void interstitialWithNoAdFailsThroughTheAppListener() {
        List<String> events = new ArrayList<>();
        app.adsdk.AdSdk.loadAd(RuntimeEnvironment.getApplication(), "interstitial", new AdListener() {
            @Override public void onAdLoaded(LoadedAd ad) { events.add("loaded"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onClick() { events.add("click"); }
            @Override public void onError(String msg) { events.add("error"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), events);
    }

    @Test
    public void mainScreenCooldownIsShutByTheConstantSwitch() {
        AdCooldownHelper.lastShowTime = 0;
        AdCooldownHelper.showAdIfDue("main", AdCooldownHelper.getIntervalSeconds());
        assertEquals(0, AdCooldownHelper.lastShowTime);
    }

    @Test
    public void recordScreenThrottleIsShutByTheConstantSwitch() {
        AdThrottle.lastShownTime = 0;
        assertFalse(AdThrottle.tryShowDefault("record"));
        assertEquals(0, AdThrottle.lastShownTime);
    }

    @Test
    public void rewardGateLetsRecordingGoOnWithoutConfig() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // no ad config: FlagUtils.isBlocked() is false for a non-VIP (the channel counts restricted), but the gate
        // stays shut: AdSwitch.isOn() is FlagUtils.isEnabled(), constant true in the first commit, so isAdBlocked() is false
        assertFalse(VoiceAdGate.checkAndShowAd(act, 1));
    }

    @Test
    public void rewardLoadWithNoAdClosesItsLoadingDialog() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceAdGate.loadAd(act, 1, true, "reward");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // onError: the loading dialog goes; its toast text is a hidden string, so ToastBridge shows none
        LoadingDialog d = DialogHelper.getInstance().dialog;
        assertTrue(d == null || !d.isShowing());
        assertNull(ShadowToast.getLatestToast());
    }
}
