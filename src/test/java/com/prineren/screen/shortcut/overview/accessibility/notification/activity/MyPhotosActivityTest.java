/*
 * Checks the photo gallery and the full-screen viewer together. Files are written into
 * ImageStorage's default directory and the gallery lists the images among them. A tapped cell
 * launches the viewer, and the test builds a viewer activity from that exact intent. The viewer's
 * pager and page labels are then checked before its close button finishes it.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ImageStorage;

@RunWith(RobolectricTestRunner.class)
public class MyPhotosActivityTest {
    /** An installed app has its signing certificate, which the viewer reads. */
    @Before
    public void signApp() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .signatures = new Signature[] {new Signature("0123")};
    }

    /** Writes tiny PNGs of those names into the gallery's folder. */
    static void writePhotos(String... names) throws IOException {
        // This is the folder the gallery scans; mkdirs creates it on first use and does nothing if
        // it already exists.
        File dir = ImageStorage.defaultDirectory();
        dir.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // A 2 by 2 bitmap is enough for a readable PNG, and PNG compression ignores the
                // quality value.
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void aTapOpensTheViewerAtThatPhotoWhichPagesAndCloses() throws IOException {
        // The gallery skips notes.txt, which leaves three cells.
        writePhotos("a.png", "b.png", "c.png", "notes.txt");
        MyPhotosActivity gallery = Robolectric.buildActivity(MyPhotosActivity.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.rv_photos);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Child 1 is the second cell, b.png.
        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(gallery).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the intent the gallery started, so the extras the gallery set are what choose
        // the first page.
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, opened).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        TextView current = viewer.findViewById(R.id.tv_current_page);
        TextView total = viewer.findViewById(R.id.tv_total_page);
        // names in reverse order, as in the grid: c, b, a
        assertEquals("b.png", viewer.imageList.get(pager.getCurrentItem()).getName());
        // The total is zero-padded to two digits, so 3 shows as 03.
        assertEquals("03", total.getText().toString());

        // Page 2 is the third photo; the current label shows the position plus one, padded,
        // followed by the separator.
        pager.setCurrentItem(2);
        assertEquals("03 / ", current.getText().toString());

        viewer.findViewById(R.id.iv_close_pager).performClick();
        assertTrue(viewer.isFinishing());
    }
}
