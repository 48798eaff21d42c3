/*
 * Signs in a test user before each test through PaySetup and the PaymentSdk singleton, then clicks
 * SettingActivity's logout and unregister buttons. Both paths end in the shared helper. It expects
 * the click to throw from CommonTipsDialog at one fixed source line, then checks that the user is
 * still set in PaymentSdk. The unregister path also checks the countdown on
 * UnRegisterAccountActivity's button by advancing the main looper's clock.
 */
package com.dl.huanle.voice.ui.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dl.huanle.voice.change.R;
import com.sdk.globals.payment.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import sdk.core.PaySetup;
import sdk.core.PaymentSdk;

/** Settings: logout, and unregister with its countdown, for a signed-in user (made here). */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    @Before
    public void signIn() {
        // Runs before every test, so each test starts with the same user "user1234" held by the
        // PaymentSdk singleton.
        PaySetup.init();
        UserInfo user = new UserInfo();
        user.setUserId("user1234");
        PaymentSdk.getInstance().setUserInfo(user);
    }

    /**
     * If the click returns normally, the test fails. If it throws, only a
     * StringIndexOutOfBoundsException that has a frame at that exact CommonTipsDialog line passes
     * the check.
     */
    static void stopsAtTheConfirmDialogColour(Runnable click) {
        try {
            click.run();
            fail("the confirm dialog's colour is a hidden string");
        } catch (StringIndexOutOfBoundsException e) {
            assertTrue(Arrays.stream(e.getStackTrace())
                    .anyMatch(f -> f.getClassName().equals("app.ui.dialog.CommonTipsDialog") && f.getLineNumber() == 46));
        }
        // The user check runs only after the click has thrown, which shows the flow stopped before
        // the user was cleared.
        assertNotNull("the user is kept", PaymentSdk.getInstance().getUserInfo());
    }

    @Test
    public void logoutStopsAtItsConfirmDialog() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        stopsAtTheConfirmDialogColour(() -> a.findViewById(R.id.act_setting_exit_login).performClick());
    }

    @Test
    public void unregisterCountsDownThenStopsAtItsConfirmDialog() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The click only queues an intent for UnRegisterAccountActivity, and Robolectric does not
        // launch it, so the next lines build that screen themselves.
        s.findViewById(R.id.act_setting_unregister_account).performClick();
        assertEquals(UnRegisterAccountActivity.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        UnRegisterAccountActivity a = Robolectric.buildActivity(UnRegisterAccountActivity.class).setup().get();
        TextView button = a.findViewById(R.id.act_unregister_btn);
        // After 3 seconds of looper time the button reads "7" and has no click listener. After 8
        // more seconds (11 in all) the listener is set, so the countdown has finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("7", button.getText().toString());
        assertFalse(button.hasOnClickListeners());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(button.hasOnClickListeners());
        stopsAtTheConfirmDialogColour(button::performClick);
    }
}
