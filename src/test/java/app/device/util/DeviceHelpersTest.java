/*
 * Calls the static helpers of AppUtils, DisplayUtils and ToastUtil against Robolectric's
 * application and checks each result in turn. The version name and the dp conversion are compared
 * with values read straight from the package manager and the display metrics. The network,
 * process, screen-width and toast calls are expected to return false or throw, and no toast may be
 * recorded.
 */
package app.device.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Network state, app version, process, display size and toasts (all but the version stopped by hidden strings). */
@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {

    @Test
    public void deviceAndAppHelpers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // AppUtils must report the same versionName the package manager gives for this package.
        assertEquals(version, AppUtils.getVersionName(app));
        // dp2px rounds dp × density; for example, a density of 1.5 turns 10 dp into 15 px.
        assertEquals(Math.round(10 * app.getResources().getDisplayMetrics().density), DisplayUtils.dp2px(app, 10));

        // hidden strings: getSystemService("") is null, the process name is read from the file ""+pid+""
        assertFalse(AppUtils.isNetworkAvailable());
        assertFalse(AppUtils.isMainProcess(app));
        try {
            DisplayUtils.getScreenWidth(app);
            fail("getSystemService(\"\") is null");
        } catch (NullPointerException expected) {
        }

        try {
            ToastUtil.show("saved");
            fail("the ROM check runs the hidden command \"\"+prop: Runtime.exec(\"\") throws");
        } catch (IllegalArgumentException e) {
            assertEquals("Empty command", e.getMessage());
            // The fourth frame of the throw must lie in RomUtils, which ties the exception to its
            // ROM check rather than to ToastUtil itself.
            assertEquals(app.device.util2.RomUtils.class.getName(), e.getStackTrace()[3].getClassName());
        }
        // A count of zero shows the exception came before any toast was shown.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
