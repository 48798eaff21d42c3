/*
 * Tests for the voice-pack detail screen, which is opened with a VoiceTypeDetailParams extra built
 * by params(). Each test starts with an empty SharedPrefsHelper cache, no signed-in user and no
 * cached ad config. Most tests skip the network and hand the clip list straight to onListLoaded.
 * One test serves the pack from a local HttpServer instead. signedInOnARestrictedChannel is reused
 * by VoiceRecordScreensTest to set up a signed-in non-VIP user whose packs are locked.
 */
package com.dl.huanle.voice.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dl.huanle.voice.bean.VoiceDataBean;
import com.dl.huanle.voice.bean.VoiceTypeDetailItemBean;
import com.dl.huanle.voice.bean.VoiceTypeDetailParams;
import com.dl.huanle.voice.change.R;

import com.dl.huanle.voice.ui.frag.MineCollectionFrag;
import com.sdk.globals.payment.bean.BaseItemBean;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.ui.PayActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.controller.AdConfig;
import app.ads.config.AdConfigManager;
import app.ads.util.PrefCounter;
import app.ads.util.SharedPrefsHelper;
import app.ads.util.VoiceTypeCache;
import app.device.util.JsonUtils;
import app.device.util.StringCodec;
import sdk.core.PaySetup;
import sdk.core.PaymentSdk;

/** Voice packs: open a pack, its clips, like it, a locked pack. */
@RunWith(RobolectricTestRunner.class)
public class VoicePackScreensTest {

    /**
     * Runs before each test. SharedPrefsHelper keeps its instances in a static map, so prefs
     * written by one test would otherwise be seen by the next.
     */
    @Before
    public void freshPrefs() throws Exception {
        SharedPrefsHelper.instances.clear();
        noUserNorServerConfig();
    }

    /**
     * Package-visible so VoiceRecordScreensTest's setup can reuse it.
     */
    static void noUserNorServerConfig() throws Exception {
        serverConfig(null);
        PaymentSdk.getInstance().setUserInfo(null);
    }

    /**
     * cachedConfig is a private static field, so reflection writes it with a null target. Passing
     * null leaves AdConfigManager with no cached config.
     */
    private static void serverConfig(AdConfig config) throws Exception {
        java.lang.reflect.Field cached = AdConfigManager.class.getDeclaredField("cachedConfig");
        cached.setAccessible(true);
        cached.set(null, config);
    }

    /** A user signs in (not VIP), and the server's ad config marks the channel restricted: VIP packs are locked. */
    static void signedInOnARestrictedChannel() throws Exception {
        // The payment SDK is set up before a user is attached to it.
        PaySetup.init();
        UserInfo user = new UserInfo();
        user.setUserId("user1234");
        PaymentSdk.getInstance().setUserInfo(user);
        AdConfig config = new AdConfig();
        // ExtraItem is an inner class, so it needs an enclosing AdConfig to be created with
        // config.new.
        AdConfig.ExtraItem restricted = config.new ExtraItem();
        restricted.key = "channel_blocked";
        restricted.value = "1";
        // The restriction is read from the config's extras list as the key "channel_blocked" with
        // the value "1".
        config.extras.add(restricted);
        serverConfig(config);
    }

    /**
     * Opens the pack with no URL, for tests that load clips by calling onListLoaded directly.
     */
    private VoiceTypeDetailActivity openPack(int vip) {
        return openPack(vip, null);
    }

    /**
     * The pack id is fixed at 7, and the vip argument becomes the pack's VIP flag (0 free, 1 VIP).
     */
    private static VoiceTypeDetailParams params(int vip, String url) {
        VoiceDataBean.VoiceListBean.VoiceOneListBean info = new VoiceDataBean.VoiceListBean.VoiceOneListBean();
        info.setVoiceTwoId(7);
        info.setVoiceTwoIsVip(vip);
        info.setVoiceTwoName("Pack");
        info.setVoiceTwoUrl(url);
        VoiceTypeDetailParams p = new VoiceTypeDetailParams();
        p.setVoiceInfo(info);
        return p;
    }

    private VoiceTypeDetailActivity openPack(int vip, String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VoiceTypeDetailActivity.class)
                .putExtra(VoiceTypeDetailActivity.EXTRA_PARAMS, params(vip, url));
        // setup() runs create, start and resume, so the views and presenter exist when this
        // returns.
        return Robolectric.buildActivity(VoiceTypeDetailActivity.class, i).setup().get();
    }

    /**
     * Builds two clips with ids 1 and 2 from the same JSON form that the pack URL test serves as
     * one array.
     */
    private static List<BaseItemBean> clips() {
        List<BaseItemBean> list = new ArrayList<>();
        for (String json : new String[]{"{\"id\":1,\"name\":\"a\",\"duration\":2}", "{\"id\":2,\"name\":\"b\",\"duration\":3}"}) {
            list.add(JsonUtils.fromJson(json, VoiceTypeDetailItemBean.class));
        }
        return list;
    }

    @Test
    public void openPackLoadsItsClipsFromThePackUrl() throws Exception {
        String json = "[{\"id\":1,\"name\":\"a\",\"duration\":2},{\"id\":2,\"name\":\"b\",\"duration\":3}]";
        // the server's form: URL-encoded, gzipped, hex, with noise characters (StringCodec.removeNoise)
        String hex = StringCodec.bytesToHex(StringCodec.gzip(URLEncoder.encode(json, "UTF-8")));
        // The body gets two characters in front, one extra character after the first hex digit,
        // and two at the end.
        String body = "ab" + hex.charAt(0) + "x" + hex.substring(1) + "cd";
        // Five more characters are inserted at index 100, which needs the body to be at least 100
        // characters long.
        byte[] reply = (body.substring(0, 100) + "nnnnn" + body.substring(100)).getBytes();
        AtomicReference<Throwable> died = new AtomicReference<>();
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        // OkHttp's failure happens on its own thread, so it reaches this default handler instead
        // of the test thread.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> died.set(e));
        // Port 0 lets the system pick a free port, which is read back with getAddress().getPort()
        // when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        server.start();
        try {
            // The pack URL points at the local server; the path ends in '?' and the request is
            // made against that URL.
            VoiceTypeDetailActivity act = openPack(0, "http://127.0.0.1:" + server.getAddress().getPort() + "/pack?");
            // Advances the main looper's clock 1.6 s so that delayed main-thread work posted by
            // the screen can run before the loop below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            // Polls for up to 100 × 50 ms = 5 s, and stops as soon as the handler records a death.
            for (int i = 0; i < 100 && died.get() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // OkHttpSetup's interceptor sets a response header with a hidden name: OkHttp throws
            // "name is empty" on its own thread and the presenter never hears back.
            assertTrue(died.get() instanceof IllegalArgumentException);
            assertTrue(Arrays.stream(died.get().getStackTrace())
                    .anyMatch(f -> f.getClassName().startsWith("app.net.api.okhttp.OkHttpSetup")));
            // No list reached the screen, so its adapter was never created.
            assertNull(act.adapter);
        } finally {
            // The finally block restores the handler and stops the server even if an assertion
            // fails.
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
            server.stop(0);
        }
    }

    @Test
    public void likingAPackStopsWhereTheCountAndTheFlagShareOneKey() {
        VoiceTypeDetailActivity act = openPack(0);
        // The favourite count is shown as plain digits, and for a new pack it already starts at
        // 1000 or more.
        int count = Integer.parseInt(act.favoriteText.getText().toString());
        assertTrue(count >= 1000);
        try {
            act.favoriteLayout.performClick();
            fail("PrefCounter's value and flag prefixes are hidden (\"\"): both live under key \"7\"");
        } catch (ClassCastException e) {
            // The cast fails two frames below getFlag: frame 2 of the trace is getFlag.
            assertEquals("getFlag", e.getStackTrace()[2].getMethodName());
        }
    }

    @Test
    public void aVipPackStaysLockedWhileNoConfigSaysOtherwise() {
        // with no ad config "channel_blocked" counts on: FlagUtils.isBlocked() is false for a non-VIP user
        VoiceTypeDetailActivity vipPack = openPack(1);
        // The clips are handed straight to the screen, so the lock decision is made without a
        // network reply.
        vipPack.onListLoaded(clips());
        assertFalse(vipPack.unlocked);
    }

    @Test
    public void aFreePackOpensTheMultiCollectScreenWhichStopsAtItsColour() {
        VoiceTypeDetailActivity act = openPack(0);
        act.onListLoaded(clips());
        // Request code 201 with RESULT_OK stands for coming back from the multi-collect screen.
        act.onActivityResult(201, Activity.RESULT_OK, null); // back from the multi-collect screen: the list again
        // After the return the list still has exactly one item decoration, so a second one has not
        // been added.
        assertEquals(1, act.recyclerView.getItemDecorationCount());
        act.multiCollectionLayout.performClick();
        // getNextStartedActivity takes the intent off the application's queue, so each call sees a
        // new start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoiceMultiCollectionActivity.class.getName(), next.getComponent().getClassName());
        try {
            Robolectric.buildActivity(VoiceMultiCollectionActivity.class, next).setup();
            fail("the multi-collect screen's status-bar colour is a hidden string");
        } catch (StringIndexOutOfBoundsException e) {
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals(VoiceMultiCollectionActivity.class.getName())));
        }
    }

    @Test
    public void aLockedPackAndItsClipsLeadASignedInNonVipUserToThePayPage() throws Exception {
        // This has to run before the screen is opened, so that it sees a signed-in user and the
        // restriction from the start.
        signedInOnARestrictedChannel();
        // start() only queues an intent; the next line takes that intent and builds the activity
        // from it.
        VoiceTypeDetailActivity.start(RuntimeEnvironment.getApplication(), params(1, null));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VoiceTypeDetailActivity act = Robolectric.buildActivity(VoiceTypeDetailActivity.class, open).setup().get();
        act.onListLoaded(clips());
        // A short idle lets the RecyclerView lay out, so a view holder exists for position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Tapping the first clip of a locked pack sends the user to the pay page.
        act.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.voice_item_voice_type_detail_root).performClick();
        assertEquals(PayActivity2.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The multi-collect button of a locked pack goes to the pay page too.
        act.multiCollectionLayout.performClick();
        assertEquals(PayActivity2.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFavouriteIsKeptBeforeItsHeartAnimationStopsAndIsRemovedFromMyFavourites() throws Exception {
        // an installed app has an install time; else the like counter stores one under the favourites' hidden key
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).firstInstallTime = 1;
        VoiceTypeDetailActivity pack = openPack(0);
        pack.onListLoaded(clips());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            pack.recyclerView.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.voice_item_voice_type_detail_collection_iv).performClick();
            // Polls for up to 500 × 10 ms = 5 s, running main-looper posts, until Lottie's failure
            // is thrown from one of them.
            for (int i = 0; i < 500; i++) { // Lottie loads the animation on its own thread, then posts the failure
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            fail("the heart's Lottie animation name is hidden: Lottie's default failure listener throws");
        } catch (IllegalStateException e) {
            // The animation file cannot be found, and Lottie wraps that error in an
            // IllegalStateException.
            assertTrue(e.getCause() instanceof java.io.FileNotFoundException);
        }
        // Clip 1 is already stored even though the animation failed, so the save happens before
        // the animation.
        assertTrue(VoiceTypeCache.contains(0, 1));
        // several at once: the multi-collect screen stops at its colour (above); its save button calls saveAll
        VoiceTypeCache.saveAll(0, List.of((VoiceTypeDetailItemBean) clips().get(1)));
        MineCollectionActivity act = Robolectric.buildActivity(MineCollectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MineCollectionFrag frag = act.collectionFrag;
        // The favourites list shows both clips, the one liked above and the one saved directly.
        assertEquals(2, frag.adapter.getItemCount());
        frag.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.voice_item_mine_voice_delete_root).performClick();
        // Deleting row 0 removes clip 1 from the cache at once and leaves clip 2.
        assertTrue(!VoiceTypeCache.contains(0, 1) && VoiceTypeCache.contains(0, 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The adapter only drops the row after delayed main-thread work, so the count is checked
        // after a 1 s idle.
        assertEquals(1, frag.adapter.getItemCount());
    }
}
