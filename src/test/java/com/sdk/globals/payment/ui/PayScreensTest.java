/*
 * Tests for the login, pay, order and account screens and the payment helpers. Before each test,
 * PaySetup.init() must return the error it stopped at in RequestFactory. open() launches a screen
 * with an empty intent and expects a given exception type from a given class. into() turns a
 * PairCallback into a code stored in an int array: 1 on success, the failure code on fail, and 0
 * if nothing was called. Every test that could grant VIP checks afterwards that VipManager still
 * says no.
 */
package com.sdk.globals.payment.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.change.wxapi.WXEntryActivity;
import com.dl.huanle.voice.change.wxapi.WXPayEntryActivity;
import com.dl.huanle.voice.common.ui.act.PriceShortCutAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.device.util.JsonUtils;
import app.device.util.StringCodec;
import app.device.util2.DeviceIdUtil;
import app.hs.response.HsTokenInfoBean;
import app.logging.AliPay;
import app.logging.CosFileManager;
import app.logging.CosManager;
import app.logging.RegisterHelper;
import app.logging.ServerTimeUtil;
import app.logging.VipManager;
import sdk.callback.PairCallback;
import app.report.MarketingReporter;
import app.server.config.TokenManager;
import com.sdk.globals.payment.bean.UserInfo;
import sdk.core.PaySetup;
import sdk.core.PaymentSdk;

/** Accounts and pay screens, started as the launcher would, with the payment SDK set up by PaySetup. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {
    /**
     * Compares exact class names, so a subclass or inner class does not match.
     */
    static boolean thrownAt(Throwable e, String cls) {
        return Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals(cls));
    }

    /**
     * If setup() succeeds, the AssertionError from fail() is itself caught by catch (Throwable).
     * It does not match the expected type, so assertTrue fails with that error's text as its
     * message.
     */
    static void open(Class<? extends Activity> c, String stopClass, Class<? extends Throwable> type) {
        try {
            Robolectric.buildActivity(c, new Intent()).setup();
            fail(c.getSimpleName() + " should stop at " + stopClass);
        } catch (Throwable e) {
            assertTrue(e.toString(), type.isInstance(e) && thrownAt(e, stopClass));
        }
    }

    @Before
    public void setUp() {
        Throwable stop = PaySetup.init();
        // init() returns what it stopped at instead of throwing it, so every test starts after the
        // same partial setup.
        assertTrue(String.valueOf(stop), stop != null && thrownAt(stop, "app.net.request.RequestFactory"));
    }

    @Test
    public void pricesPageStopsAtTheHiddenRequestHeader() {
        open(PayActivity2.class, "app.net.request.RequestFactory", IllegalArgumentException.class);
        assertFalse(VipManager.isVip());
    }

    @Test
    public void alipayOrderIsAnsweredUnpaidByTheStandIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] code = {0};
        // The order info is a JSON object with one entry under an empty key.
        AliPay.doAlipayPay(activity, "order1", "{\"\":\"order-info\"}", into(code));
        shadowOf(Looper.getMainLooper()).idle();
        // onFail was called with code -1, and no success was reported.
        assertEquals(-1, code[0]);
        assertFalse(VipManager.isVip());
    }

    @Test
    public void alipayFromTheAppIsRefusedAsNotInstalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] code = {0};
        AliPay.payAlipayAsync(activity, "order1", "{\"\":\"order-info\"}", into(code));
        // 305 is the failure code this path reports when the app is not installed.
        assertEquals(305, code[0]);
    }

    @Test
    public void accountLoginRefusesAShortName() {
        LoginActivityV2 a = Robolectric.buildActivity(LoginActivityV2.class).setup().get();
        // Switches the page to account login, so the account and password fields are used.
        a.findViewById(R.id.login_page_way_login_third).performClick();
        ((EditText) a.findViewById(R.id.login_et_account)).setText("abc");
        ((EditText) a.findViewById(R.id.login_et_pwd)).setText("password1");
        a.findViewById(R.id.login_btn_login).performClick();
        // The short name is refused with a toast, and no user is set.
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(payment.api.PaymentSdkKt.getUserInfo());
    }

    @Test
    public void registerFormShowsItsButtonAndRefusesAShortName() {
        LoginActivityV2 a = Robolectric.buildActivity(LoginActivityV2.class).setup().get();
        // With no event listener set on the host, this click changes nothing the test can see.
        a.findViewById(R.id.login_privacy_policy_02).performClick(); // the host set no event listener: nothing happens
        a.findViewById(R.id.login_page_way_register_account).performClick();
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.login_btn_register).getVisibility());
        ((EditText) a.findViewById(R.id.login_et_account)).setText("abc");
        ((EditText) a.findViewById(R.id.login_et_pwd)).setText("password1");
        a.findViewById(R.id.login_btn_register).performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(payment.api.PaymentSdkKt.getUserInfo());
    }

    @Test
    public void guestLoginStopsAtTheHiddenRequestHeader() {
        LoginActivityV2 a = Robolectric.buildActivity(LoginActivityV2.class).setup().get();
        ((CheckBox) a.findViewById(R.id.login_cb_select)).setChecked(true);
        try {
            a.findViewById(R.id.login_btn_guest).performClick();
            fail("fetchVipInfo's request has a hidden header name");
        } catch (IllegalArgumentException e) {
            // The request is built in RequestFactory and is reached from WxLoginFragment's guest
            // login.
            assertTrue(thrownAt(e, "app.net.request.RequestFactory") && thrownAt(e, "app.order.WxLoginFragment"));
        }
        assertNull(payment.api.PaymentSdkKt.getUserInfo());
    }

    @Test
    public void wechatLoginGoesToTheAbsentWeChatApp() {
        LoginActivityV2 a = Robolectric.buildActivity(LoginActivityV2.class).setup().get();
        ((CheckBox) a.findViewById(R.id.login_cb_third_select)).setChecked(true);
        a.findViewById(R.id.pay_layout_login_page_third_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no WeChat app present, the login page stays open.
        assertFalse(a.isFinishing());
        assertNull(payment.api.PaymentSdkKt.getUserInfo());
    }

    @Test
    public void weChatCallbacksWithoutWeChatCloseTheEntryPages() {
        // With no WeChat app to answer, both entry pages finish during setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void orderHistoryOfASignedInUserStopsAtTheHiddenRequestHeader() {
        UserInfo user = new UserInfo();
        user.setUserId("user1234");
        // A user has to be signed in for the order history to be opened.
        PaymentSdk.getInstance().setUserInfo(user);
        Application app = RuntimeEnvironment.getApplication();
        PayHistoryActivity.start(app);
        assertEquals(PayHistoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        open(PayHistoryActivity.class, "app.order.OrderHistoryPresenter", IllegalArgumentException.class);
    }

    /** Server config stops in setUp; the server time's URL is hidden (empty), the device id's settings key too
     *  (no id: no register request), and setup builds no marketing config (reports skipped). */
    @Test
    public void serverTimeDeviceRegisterAndMarketingStopBeforeTheirRequests() {
        try {
            // The null argument shows the call stops while building the request, before any
            // callback is used.
            ServerTimeUtil.fetchServerDetail(null);
            fail("the server time URL is a hidden string");
        } catch (StringIndexOutOfBoundsException e) {
            assertTrue(thrownAt(e, "app.net.request.RequestFactory"));
        }
        // The server time stays within 5 s of the device clock, so it still follows the local
        // time.
        assertTrue(Math.abs(PaymentSdk.getInstance().getServerTime() - System.currentTimeMillis()) < 5000);
        RegisterHelper.init(); // a request would throw at the hidden header
        // No device id could be read, so nothing is registered.
        assertNull(DeviceIdUtil.getDeviceId());
        MarketingReporter.sendKeyedEvent("user1234");
        // setUp stopped before building the marketing config, so the event is dropped.
        assertNull(PaymentSdk.getInstance().getPaymentConfig().getMarketingAdsConfig());
    }

    @Test
    public void cosUploadLandsInALocalFolderAndDeleteRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // init() points CosManager at a folder under the app's files directory.
        CosManager.getInstance().init(app);
        HsTokenInfoBean token = new HsTokenInfoBean();
        token.setToken("t1");
        // uploadCosInfo posts its write, and the idle below runs it.
        TokenManager.getInstance().uploadCosInfo(token); // its key's date part is a hidden format: ""
        shadowOf(Looper.getMainLooper()).idle();
        File object = new File(app.getFilesDir(), "cos/bucket/json/voice_config/token");
        // The stored object is the token's JSON, encoded with StringCodec.encodeText.
        assertEquals(StringCodec.encodeText(JsonUtils.toJson(token)), new String(Files.readAllBytes(object.toPath())));
        // The path given to deleteFile has slashes at both ends, and it still removes the same
        // object.
        CosFileManager.deleteFile("/json/voice_config/token/", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(object.exists());
    }

    /** The guide page is a plain Activity: its registration dialog asks for storage through PermissionRequester,
     *  and the answer comes back to the dialog's callback once the user has granted it. */
    @Test
    public void storageAskedFromAPlainActivityAnswersTheCaller() {
        Activity guide = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.List<Boolean> answers = new java.util.ArrayList<>();
        String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // The callback records the second argument, which says whether every requested permission
        // was granted.
        app.logging.PermissionRequester.requestPermissions(guide, "", storage, (granted, all) -> answers.add(all));
        shadowOf(Looper.getMainLooper()).idle();
        // The permission is granted before the request's result is delivered, so the callback sees
        // it as granted.
        shadowOf(guide.getApplication()).grantPermissions(storage);
        // The request is made through an activity started for result, and its answer is passed
        // back with receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(guide).getNextStartedActivityForResult();
        shadowOf(guide).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        // Exactly one answer came back, and it was true.
        assertEquals(Arrays.asList(true), answers);
    }

    @Test
    public void payGuidePageStopsAtTheHiddenRequestHeader() {
        open(PayGuideActivity.class, "app.net.request.RequestFactory", IllegalArgumentException.class);
    }

    @Test
    public void priceShortcutStopsAtCollidingHiddenPrefKeys() {
        // The prefs helper fails with a ClassCastException when it opens this screen.
        open(PriceShortCutAct.class, "app.ads.util.SharedPrefsHelper", ClassCastException.class);
        assertFalse(VipManager.isVip());
    }

    /**
     * Shared by the pay tests. Because tests start the array at 0, a 0 left over means no callback
     * ran.
     */
    static PairCallback into(int[] code) {
        return new PairCallback() {
            @Override public void onSuccess(String first, String second) { code[0] = 1; }
            @Override public void onFail(int c, String msg) { code[0] = c; }
        };
    }

    @Test
    public void restoringAPendingOrderStopsAtTheHiddenRequestHeader() {
        // Stores a pending order id under the key that PaymentManager reads.
        app.logging.PrefsStore.putString(payment.flow.PaymentManager.encodedActionKey, "order1");
        try {
            // The result array is never read; the test only checks where the call stops.
            payment.flow.PaymentManager.checkPayAvailability(into(new int[1]));
            fail("the order status query has a hidden header name");
        } catch (IllegalArgumentException e) {
            assertTrue(thrownAt(e, "app.order.api.OrderApi"));
        }
        assertFalse(VipManager.isVip());
    }

    @Test
    public void weChatPayIsRefusedAsNotInstalled() {
        int[] code = {0};
        // The JSON holds only an app id and a prepay id, and the call is refused with 305 before
        // any payment starts.
        app.logging.WeChatPay.payWeChat("{\"appid\":\"wxapp\",\"prepayid\":\"p1\"}", into(code));
        assertEquals(305, code[0]);
        assertFalse(VipManager.isVip());
    }
}
