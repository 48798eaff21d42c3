/*
 * Opens HelpActivity, AboutUsActivity and DeveloperSayActivity and clicks through them. The tests
 * check which answers expand, which screens get started and where a click is expected to throw.
 * Started screens are read through the application's shadow, which app() returns.
 * getNextStartedActivity removes the intent it returns, so null means nothing was started since
 * the last read.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl.huanle.voice.change.R;
import com.dl.huanle.voice.ui.view.HelpTopItemView;
import com.sdk.globals.payment.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import payment.flow.PaymentManager;
import sdk.core.PaySetup;
import sdk.core.PaymentSdk;

/** Help (tabs, questions, the three help pages), About us and the developer note. */
@RunWith(RobolectricTestRunner.class)
public class HelpAboutActivityTest {

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void helpQuestionOpensThenTabSwitchStopsAtTheHiddenTabColour() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Clicking a question shows its answer view and hides its arrow.
        help.findViewById(R.id.act_help_app_phone_real).performClick();
        assertEquals(View.VISIBLE, help.findViewById(R.id.act_help_app_phone_real_title_answer).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.act_help_app_phone_real_title_arrow).getVisibility());
        help.findViewById(R.id.act_help_app_record_tips).performClick();
        // The record-tips click queues no intent at all.
        assertNull("the web tip's URL is a hidden string: WebViewActivity.start drops an empty URL",
                app().getNextStartedActivity());
        try {
            // Switching to the other tab is expected to throw StringIndexOutOfBoundsException from
            // a setTabSelected frame.
            help.findViewById(R.id.act_help_tab_other).performClick();
            fail("the tab colours are hidden strings: Color.parseColor(\"\") throws");
        } catch (StringIndexOutOfBoundsException e) {
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("setTabSelected")));
        }
    }

    @Test
    public void vipQuestionRestoresTheSignedInUsersOrderWhichStopsAtItsHiddenHeader() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The user is set after the screen is built; only the VIP question click reads it.
        PaySetup.init();
        UserInfo user = new UserInfo();
        user.setUserId("user1234");
        PaymentSdk.getInstance().setUserInfo(user);
        // Stores "order1" under PaymentManager.encodedActionKey, so the VIP question click finds
        // an order to query through OrderApi.
        app.logging.PrefsStore.putString(PaymentManager.encodedActionKey, "order1"); // an order paid, not yet confirmed
        try {
            help.findViewById(R.id.act_help_other_vip_pay).performClick();
            fail("the order status query has a hidden header name");
        } catch (IllegalArgumentException e) {
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals("app.order.api.OrderApi")));
        } finally {
            // Clearing the user in finally keeps this signed-in state from leaking into later
            // tests in the same process.
            PaymentSdk.getInstance().setUserInfo(null);
        }
        // The answer is visible even though the query threw, so the screen expands it before the
        // order query runs.
        assertEquals(View.VISIBLE, help.findViewById(R.id.act_help_other_vip_pay_answer).getVisibility());
    }

    @Test
    public void helpTopItemsOpenTheThreeHelpPages() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewGroup section = help.findViewById(R.id.act_help_keyboard_help);
        List<String> opened = new ArrayList<>();
        // Only HelpTopItemView children are clicked, each through its first child. Each click must
        // queue an intent, or next is null and the test stops on the next line.
        for (int i = 0; i < section.getChildCount(); i++) {
            if (!(section.getChildAt(i) instanceof HelpTopItemView)) continue;
            ((ViewGroup) section.getChildAt(i)).getChildAt(0).performClick();
            Intent next = app().getNextStartedActivity();
            // asSubclass throws ClassCastException if the started class is not an Activity. Each
            // page is then built from its own intent and must stay open.
            Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            assertFalse(Robolectric.buildActivity(page, next).setup().get().isFinishing());
            opened.add(page.getSimpleName());
        }
        // Four items open three distinct pages, and the first two open the same one.
        assertEquals(Arrays.asList("HelpVoicePackageActivity", "HelpVoicePackageActivity",
                "HelpGameActivity", "HelpLowVoiceActivity"), opened);
    }

    @Test
    public void aboutUsShowsTheVersionAndItsLegalLinksStopAtHiddenUrls() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.act_about_us_app_version)).getText().toString());
        about.findViewById(R.id.act_about_us_app_privacy).performClick();
        about.findViewById(R.id.act_about_us_user_privacy).performClick();
        about.findViewById(R.id.act_about_us_mian_ze).performClick();
        // None of the three legal-link clicks queued an intent.
        assertNull("the legal page URLs are hidden strings: WebViewActivity.start drops an empty URL",
                app().getNextStartedActivity());
    }

    @Test
    public void developerNoteOpensAndItsBackArrowCloses() {
        DeveloperSayActivity note = Robolectric.buildActivity(DeveloperSayActivity.class).setup().get();
        assertFalse(note.isFinishing());
        // The common title bar's back icon finishes the note screen.
        note.findViewById(R.id.view_common_title_bar_iv).performClick();
        assertTrue(note.isFinishing());
    }
}
