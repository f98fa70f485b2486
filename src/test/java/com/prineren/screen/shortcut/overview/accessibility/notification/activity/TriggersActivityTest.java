/*
 * Checks the triggers screen. The answer and decline switches read ANSWER_KEY and DECLINE_KEY from
 * SharedPrefs at start, and the decline row toggles both its saved value and its icon. The
 * purchase and share icons swap when the purchase flag changes and the screen resumes. Back then
 * finishes the screen, and tearDown resets the purchase flag for later tests.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;
import com.zipoapps.premiumhelper.d;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TriggersActivityTest {
    @After
    public void tearDown() {
        d.setHasPurchaseForTest(false);
    }

    /**
     * Returns the resource id the drawable was created from, which the test compares with
     * ic_switch_on and ic_switch_off.
     */
    private static int color(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void declineSwitchAnswerIconSharePurchaseAndBack() {
        Application app = RuntimeEnvironment.getApplication();
        int on = R.drawable.ic_switch_on;
        int off = R.drawable.ic_switch_off;
        // Both keys are saved true, so both icons start on.
        SharedPrefs.save(app, "ANSWER_KEY", true);
        SharedPrefs.save(app, "DECLINE_KEY", true);
        ActivityController<TriggersActivity> controller = Robolectric.buildActivity(TriggersActivity.class).setup();
        TriggersActivity activity = controller.get();
        assertEquals(on, color(activity.binding.imageView8));
        assertEquals(on, color(activity.binding.imageView10));

        // shown on, one tap turns it off
        activity.binding.clMenu.performClick();
        // Each read passes a default opposite to the expected value, so every assertion proves
        // that the write happened.
        assertFalse(SharedPrefs.getBoolean(app, "DECLINE_KEY", true));
        assertEquals(off, color(activity.binding.imageView10));
        activity.binding.clMenu.performClick();
        assertTrue(SharedPrefs.getBoolean(app, "DECLINE_KEY", false));
        assertEquals(on, color(activity.binding.imageView10));

        // A free user sees purchase, which sells nothing, and no share.
        assertEquals(View.VISIBLE, activity.binding.ivPurchase.getVisibility());
        assertEquals(View.GONE, activity.binding.ivShare.getVisibility());
        activity.binding.ivPurchase.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A paying user (set by the test) sees share on return, and share opens a chooser.
        d.setHasPurchaseForTest(true);
        // Pausing and resuming runs the screen's resume path, which reads the purchase state
        // again; the same activity object is checked afterwards.
        controller.pause().resume();
        assertEquals(View.GONE, activity.binding.ivPurchase.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.ivShare.getVisibility());
        // Taps within 1.5 s of boot are ignored; the test's clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.binding.ivShare.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // The back row finishes the screen.
        activity.binding.clBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
