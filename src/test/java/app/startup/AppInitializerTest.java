package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.device.util.AppUtils;
import app.net.LocalServer;

/** The start-up services that SplashActivity runs once the user has agreed. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    /** The main-process part is skipped (the process name is read from the hidden path ""+pid+""); the
     *  analytics and crash-report init run on the app's thread pool: Bugly installs its crash handler. */
    @Test
    public void startServicesRunsOnceAndInitsTheCrashReport() throws Exception {
        AppInitializer.started = false;
        AppInitializer.enabled = true;
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        AppInitializer.getInstance().startServices();
        assertTrue(AppInitializer.started);
        assertFalse(AppUtils.isMainProcess(AppInitializer.getInstance().getApplication()));
        // waits for the thread pool, then puts the test runner's handler back (Bugly's ends the process)
        Thread.UncaughtExceptionHandler bugly = LocalServer.catchUncaught(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertEquals("com.tencent.bugly", bugly.getClass().getPackage().getName().substring(0, 17));
    }

    /** In the main process (its name set as /proc would give it), the report, ad-monitor and downloader set-up
     *  run, then AssetCache's storage paths load FileUtils, whose static block calls System.getProperty(""). */
    @Test
    public void mainProcessPartStopsAtTheHiddenSystemPropertyOfFileUtils() throws Exception {
        AppInitializer.started = false;
        AppInitializer.enabled = true;
        AppUtils.cachedProcessName = AppInitializer.getInstance().getApplication().getPackageName();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            AppInitializer.getInstance().startServices();
            fail("FileUtils cannot load");
        } catch (ExceptionInInitializerError e) {
            assertEquals("key can't be empty", e.getCause().getMessage());
            assertNotNull(FileDownloadHelper.getAppContext()); // the downloader was set up before
            assertTrue(java.util.Arrays.stream(e.getCause().getStackTrace()).anyMatch(f ->
                    f.getClassName().equals("app.ads.util.FileUtils") && f.getMethodName().equals("<clinit>")));
        } finally {
            AppUtils.cachedProcessName = null;
            LocalServer.catchUncaught(new ArrayList<>());
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
