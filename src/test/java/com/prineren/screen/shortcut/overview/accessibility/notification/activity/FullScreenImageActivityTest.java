/*
 * Checks the full-screen photo pager over the default photo folder: its page counter with
 * two-digit padding, and delete. Delete is offered below API 30, asks in a dialog, removes the
 * file and its page, and closes the viewer once no photo is left. Photos come from
 * MyPhotosActivityTest's helpers. The After method restores the static start position and API
 * level, so no test inherits another's values.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;

import unnamed.ImageStorage;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest {
    @Before
    public void signApp() {
        // Runs, on a fresh instance, the same preparation that MyPhotosActivityTest uses before
        // its own tests.
        new MyPhotosActivityTest().signApp();
    }

    @After
    public void resetPositionAndApi() {
        // defaultPosition and SDK_INT are static and would outlive a test, so they are put back to
        // 0 and 35.
        ImageStorage.defaultPosition = 0;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    private static void confirmDelete(View delete) {
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void belowApi30DeleteAsksThenRemovesThatPhotoAndItsPage() throws IOException {
        // Set before the activity is built, so the screen already sees API 29 when it decides
        // whether to offer delete.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        MyPhotosActivityTest.writePhotos("a.png", "b.png", "c.png");
        // Index 1 opens on b.png, the middle of three, so the counter reads 02 of 03.
        ImageStorage.defaultPosition = 1;
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class).setup().get();
        View delete = viewer.findViewById(R.id.iv_delete_pager_items);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // it opens showing the counts of the page it opens on
        assertEquals("02 / ", ((TextView) viewer.findViewById(R.id.tv_current_page)).getText().toString());
        assertEquals("03", ((TextView) viewer.findViewById(R.id.tv_total_page)).getText().toString());

        delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button goes first: the dialog closes and all three photos stay, so only the
        // positive button deletes.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(3, viewer.imageList.size());

        confirmDelete(delete);
        assertFalse(new File(ImageStorage.defaultDirectory(), "b.png").exists());
        assertTrue(new File(ImageStorage.defaultDirectory(), "a.png").exists());
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("02", ((TextView) viewer.findViewById(R.id.tv_total_page)).getText().toString());
        assertEquals("a.png", viewer.imageList.get(pager.getCurrentItem()).getName());
        assertEquals("02 / ", ((TextView) viewer.findViewById(R.id.tv_current_page)).getText().toString());

        // deleting the last photo closes the viewer
        confirmDelete(delete);
        // After the second deletion one photo is left and the viewer stays open; the third
        // deletion empties the list and finishes it.
        assertFalse(viewer.isFinishing());
        confirmDelete(delete);
        assertTrue(viewer.imageList.isEmpty());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void fromApi30TheDeleteButtonIsHidden() throws IOException {
        MyPhotosActivityTest.writePhotos("a.png");
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class).setup().get();
        // No level is set here, so the run's own SDK level applies and the button is expected to
        // be GONE.
        assertEquals(View.GONE, viewer.findViewById(R.id.iv_delete_pager_items).getVisibility());
    }

    @Test
    public void countsPadToTwoDigitsUpToTheTenthPage() throws IOException {
        MyPhotosActivityTest.writePhotos("00.png", "01.png", "02.png", "03.png", "04.png",
                "05.png", "06.png", "07.png", "08.png", "09.png");
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        TextView current = viewer.findViewById(R.id.tv_current_page);
        TextView total = viewer.findViewById(R.id.tv_total_page);
        assertEquals("10", total.getText().toString());
        pager.setCurrentItem(8);
        // Index 8 is page 9, padded to 09; index 9 is page 10, shown as 10.
        assertEquals("09 / ", current.getText().toString());
        pager.setCurrentItem(9);
        assertEquals("10 / ", current.getText().toString());
    }
}
