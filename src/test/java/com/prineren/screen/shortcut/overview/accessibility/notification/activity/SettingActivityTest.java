/*
 * Checks the floating button's settings screen while the button's service runs. A saved tap choice
 * must appear after the screen's timer-driven refresh. Picking a colour must save it under two
 * keys and retint the running button's collapsed icon, and picking single tap must save 0. The
 * service is created before the activity so the retint has a target, and it is destroyed at the
 * end.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.core.widget.ImageViewCompat;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.service.Floatingclass;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void colourPickRetintsRunningButtonAndTapChoiceIsSaved() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // 1 is the saved value for double tap, the radio button checked below.
        SharedPrefs.save(app, SharedPrefs.TAP_POSITION, 1);
        ServiceController<Floatingclass> button = Robolectric.buildService(Floatingclass.class).create();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("from", "floating")).setup().get();

        // The refresh task runs on the timer's thread and posts to the UI thread: the saved tap choice shows.
        RadioButton doubleTap = activity.findViewById(R.id.rb_double_tap);
        // Polls at most 100 times at 20 ms each, about 2 s, idling the main looper each time so
        // the posted refresh can run.
        for (int i = 0; i < 100 && !doubleTap.isChecked(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(doubleTap.isChecked());

        // Child 1 of the colour row is red.
        activity.llColors.getChildAt(1).performClick();
        int red = ((ColorDrawable) activity.llColors.getChildAt(1).getBackground()).getColor();
        assertEquals(app.getColor(R.color.float_color_red), red);
        assertEquals(red, SharedPrefs.getInt(app, SharedPrefs.COLOR_KEY));
        assertEquals(red, SharedPrefs.getInt(app, "lastColorSelectedBackGround"));
        // The running service's collapsedIcon takes on the same tint.
        assertEquals(red, ImageViewCompat.getImageTintList(button.get().collapsedIcon).getDefaultColor());

        activity.findViewById(R.id.rb_single_tap).performClick();
        // Passing a default of 1 means a 0 can only come from the write.
        assertEquals(0, SharedPrefs.getInt(app, SharedPrefs.TAP_POSITION, 1));
        button.destroy();
    }
}
