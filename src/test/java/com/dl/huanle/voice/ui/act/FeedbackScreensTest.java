/*
 * Drives FeedBackActivity, ComplainReportActivity and ImagePreviewActivity under Robolectric. The
 * tests check picture slots, tag selection and how far a submit gets. Two helpers serve the tests:
 * picture writes a small real PNG to a new temp file and returns its path, and stopsAt asserts
 * that a job throws a given type with a frame at a given class prefix and source line. The
 * presenters' image slots are numbered 1 to 3. Tests fill them directly and then call the screen's
 * selection callback, as a completed pick would.
 */
package com.dl.huanle.voice.ui.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.Arrays;

/** Feedback, complaint report and image preview screens. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScreensTest {
    /**
     * Throwable is caught so that LinkageError, an Error, is handled too. The AssertionError from
     * fail is also caught, but it then fails the isInstance check, so a job that returns normally
     * still fails the test.
     */
    static void stopsAt(Runnable job, Class<? extends Throwable> type, String cls, int line) {
        try {
            job.run();
            fail("should stop at " + cls + ":" + line);
        } catch (Throwable e) {
            // startsWith lets frames from nested or lambda classes of cls match, for example a
            // FeedBackActivity$1 listener.
            assertTrue(e.toString(), type.isInstance(e) && Arrays.stream(e.getStackTrace())
                    .anyMatch(f -> f.getClassName().startsWith(cls) && f.getLineNumber() == line));
        }
    }

    static String picture() throws Exception {
        // createTempFile makes a distinct file on every call, so three calls give three different
        // paths for the slot-shifting tests.
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 4×4 ARGB_8888 bitmap saved as PNG is enough to make a decodable image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Test
    public void feedbackRefusesAnEmptyText() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With no advice text typed, the commit button starts disabled.
        assertFalse(a.commitButton.isEnabled());
    }

    @Test
    public void feedbackTypingStopsAtTheCounterColourAndSubmitAtFileUtils() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        a.phoneEditText.setText("12345678");
        stopsAt(() -> a.adviceEditText.setText("the voice stops"), StringIndexOutOfBoundsException.class,
                FeedBackActivity.class.getName(), 92);
        // The text watcher threw before it could enable the button, so the test enables it by hand
        // to reach the submit click.
        a.commitButton.setEnabled(true); // what the watcher does next
        stopsAt(a.commitButton::performClick, LinkageError.class, "app.voice.presenter.FeedbackPresenter", 169);
    }

    @Test
    public void aPictureGoesUpToCosBeforeTheReportWhichStopsAtFileUtils() throws Exception {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        a.getPresenter().setImagePath(1, picture());
        a.commitButton.setEnabled(true);
        // The click itself returns. The expected LinkageError only appears once the main looper
        // runs the queued work after the picture step.
        a.commitButton.performClick(); // no stop at FileUtils: the report's JSON file waits for the picture
        stopsAt(() -> shadowOf(Looper.getMainLooper()).idle(), LinkageError.class,
                "app.voice.presenter.FeedbackPresenter", 169);
        // After the upload step, the public pictures directory holds exactly one entry, and the
        // first image access URL is a file URI that exists.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
        assertTrue(new File(URI.create(a.getPresenter().commitInfo.getFirstImageAccessUrl())).exists()); // in COS
    }

    @Test
    public void pickingAPictureStopsAtThePermissionDialog() throws Exception {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        stopsAt(a.addPicPlaceFirst::performClick, StringIndexOutOfBoundsException.class,
                "app.ui.dialog.CommonTipsDialog", 46);
        a.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture()))));
        assertNull("UriPathResolver knows only document URIs (authorities hidden)", a.getPresenter().getImagePath(1));
    }

    @Test
    public void aPickedPictureIsShownThenRemoved() throws Exception {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        String path = picture();
        // Setting the path and then calling onVoiceSelected mirrors a pick; the slot's layout
        // becomes visible.
        a.getPresenter().setImagePath(1, path); // what handlePickResult does with a resolved path
        a.onVoiceSelected(1, path);
        assertEquals(View.VISIBLE, a.firstPicLayout.getVisibility());
        a.deleteFirstPicView.performClick();
        assertEquals(View.GONE, a.firstPicLayout.getVisibility());
        assertEquals(View.VISIBLE, a.addPicPlaceFirst.getVisibility());
        assertNull(a.getPresenter().getImagePath(1));
    }

    @Test
    public void deletingAPictureMovesTheNextOneForwardWithItsPath() throws Exception {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        String first = picture(), second = picture(), third = picture();
        // Fills slots 1 to 3 with first, second and third, and shows each one using the path read
        // back from the presenter.
        for (int i = 1; i <= 3; i++) {
            a.getPresenter().setImagePath(i, new String[]{first, second, third}[i - 1]);
            a.onVoiceSelected(i, a.getPresenter().getImagePath(i));
        }
        // Deleting slot 1 shifts the others forward: slot 1 now holds second, slot 2 holds third,
        // and slot 3 is null with its add placeholder shown.
        a.deleteFirstPicView.performClick();
        assertEquals(second, a.getPresenter().getImagePath(1)); // shown first now, and sent as the first picture
        assertEquals(third, a.getPresenter().getImagePath(2));
        assertNull(a.getPresenter().getImagePath(3));
        assertEquals(View.VISIBLE, a.addPicPlaceThird.getVisibility()); // a third picture can be added again
        // With two pictures left, deleting slot 2 leaves one picture. The slot 2 placeholder shows
        // and the slot 3 placeholder hides, so only the next free slot offers an add.
        a.deleteSecondPicView.performClick(); // of two pictures, the second goes: its slot takes a new one
        assertEquals(View.VISIBLE, a.addPicPlaceSecond.getVisibility());
        assertEquals(View.GONE, a.addPicPlaceThird.getVisibility());

        // The same shifting is checked on the complaint screen, whose presenter reads paths
        // through getPicPath.
        ComplainReportActivity c = Robolectric.buildActivity(ComplainReportActivity.class).setup().get();
        for (int i = 1; i <= 3; i++) {
            c.getPresenter().setImagePath(i, new String[]{first, second, third}[i - 1]);
            c.onComplainSelected(i, c.getPresenter().getPicPath(i));
        }
        c.firstPicDelete.performClick();
        assertEquals(second, c.getPresenter().getPicPath(1));
        assertEquals(third, c.getPresenter().getPicPath(2));
        assertNull(c.getPresenter().getPicPath(3));
        assertEquals(View.VISIBLE, c.thirdPicSlot.getVisibility());
        c.secondPicDelete.performClick();
        assertEquals(View.VISIBLE, c.secondPicSlot.getVisibility());
        assertEquals(View.GONE, c.thirdPicSlot.getVisibility());
    }

    @Test
    public void previewOpensAPicture() throws Exception {
        ImagePreviewActivity a = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent().putExtra("", picture())).setup().get();
        assertFalse(a.isFinishing());
        assertNotNull(a.previewImage);
    }

    @Test
    public void complaintTagChoiceThenStopsAtTheColourAndAtFileUtils() {
        ComplainReportActivity a = Robolectric.buildActivity(ComplainReportActivity.class).setup().get();
        ViewGroup tags = a.reportTagLayout;
        // The complaint screen lays out 12 tags. Clicking the tag at index 3 selects it and leaves
        // index 0 unselected.
        assertEquals(12, tags.getChildCount());
        tags.getChildAt(3).performClick();
        assertTrue(tags.getChildAt(3).isSelected());
        assertFalse(tags.getChildAt(0).isSelected());
        stopsAt(() -> a.adviceEditText.setText("bad"), StringIndexOutOfBoundsException.class,
                ComplainReportActivity.class.getName(), 89);
        // As in the feedback test, the button is enabled by hand because the watcher threw first.
        a.commitButton.setEnabled(true);
        stopsAt(a.commitButton::performClick, LinkageError.class, "app.voice.presenter.ComplainReportFragment", 201);
    }
}
