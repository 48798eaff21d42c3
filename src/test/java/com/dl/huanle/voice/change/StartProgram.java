/*
 * Launches the app the way a device would and reports each screen. It takes the package's launch
 * intent, builds and sets up that activity with Robolectric, and lets the main looper run three
 * seconds of posted work. It then prints the visible texts and renders the screen to a PNG. The
 * next activity is whichever one the current activity started, for at most five steps. A throw
 * during setup is printed with framework frames filtered out and ends the walk. texts and png work
 * on the decor view, or on the latest dialog's view when one is showing.
 */
package com.dl.huanle.voice.change;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not part of the test suite): the manifest's Application class, then the launcher
 * activity with its lifecycle driven and the main looper run; each activity that opens is printed with the texts on
 * its screen and drawn to target/start-N.png. Run: mvn -q -f app.xml test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // The application object Robolectric created from the manifest.
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The five-step cap stops two activities that start each other from looping forever.
        for (int step = 1; intent != null && step <= 5; step++) {
            String name = intent.getComponent().getClassName();
            System.out.println("activity " + step + ": " + name);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent);
            // Taken before setup, so the activity can still be printed and drawn if setup throws.
            Activity activity = controller.get();
            boolean stopped = false;
            try {
                controller.setup();
                // idleFor advances the looper's clock, so work posted with delays of up to 3 s
                // also runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            } catch (Throwable e) {
                stopped = true;
                System.out.println("  stopped: " + e);
                for (StackTraceElement f : e.getStackTrace()) {
                    // Drops JDK, Robolectric and JUnit frames, so only app and library frames are
                    // printed.
                    if (!f.getClassName().matches("(java|jdk|sun|org\\.robolectric|org\\.junit)\\..*")) System.out.println("    at " + f);
                }
            }
            View root = activity.getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog covers the activity, so its window is printed and drawn instead.
            if (dialog != null && dialog.isShowing()) root = dialog.getWindow().getDecorView();
            System.out.println("  texts: " + texts(root, new ArrayList<>()) + (activity.isFinishing() ? " (finishing)" : ""));
            png(root, new File("target/start-" + step + ".png"));
            // Robolectric records startActivity instead of launching anything; null, or a stop,
            // ends the loop.
            intent = stopped ? null : shadowOf(app).getNextStartedActivity();
        }
    }

    private static List<String> texts(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static void png(View v, File file) throws Exception {
        // A fixed 1080×1920 portrait size; EXACTLY forces it whatever the layout params say.
        int w = 1080, h = 1920;
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        // try-with-resources closes the stream; the quality argument has no effect for PNG, which
        // is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: " + file);
    }
}
