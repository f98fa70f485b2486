/*
 * Checks the accessibility screen, whose from extra picks the panel it shows. In the floating
 * panel, the on/off switch starts and stops the floating button service and stores the flag. In
 * the back and home panels, it flips that panel's own stored key. With no extra it only changes
 * the switch's tag. The first test also checks that the gift button appears once the interstitial
 * has loaded, and that tapping it shows a blast view which is later hidden.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.service.Floatingclass;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessActivityTest {
    @Test
    public void floatingPanelSwitchStartsAndStopsTheButtonAndGiftPlaysTheAd() {
        Application app = RuntimeEnvironment.getApplication();
        // setup takes the activity to resumed, so the panel chosen from the extra is already in
        // place when the checks run.
        AccessActivity activity = Robolectric.buildActivity(AccessActivity.class,
                new Intent(app, AccessActivity.class).putExtra("from", "floating")).setup().get();
        assertEquals(app.getString(R.string.floating), activity.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.ltFloating.getVisibility());
        assertEquals(View.GONE, activity.ltBack.getVisibility());

        activity.ivOnOff.performClick();
        // getNextStartedService removes the intent it returns from Robolectric's record, so each
        // click's effect is checked once, in order.
        assertEquals(Floatingclass.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(SharedPrefs.getBoolean(app, SharedPrefs.FLOATING_KEY, false));
        activity.ivOnOff.performClick();
        assertEquals(Floatingclass.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(SharedPrefs.getBoolean(app, SharedPrefs.FLOATING_KEY, true));

        // The free user's gift button shows once the interstitial has loaded; a tap plays it.
        shadowOf(Looper.getMainLooper()).idle();
        // The gift button is expected visible only after the main looper idles and its queued work
        // has run.
        assertEquals(View.VISIBLE, activity.ivMore.getVisibility());
        activity.ivMore.performClick();
        // The blast view shows at once on the tap but is gone after the next idle, so hiding it is
        // posted work, not part of the click.
        assertEquals(View.VISIBLE, activity.ivBlast.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.ivBlast.getVisibility());
    }

    @Test
    public void backAndHomePanelsSaveTheirOwnKeyBothWays() {
        Application app = RuntimeEnvironment.getApplication();
        String[][] panels = {{"back", SharedPrefs.BACK_KEY}, {"home", SharedPrefs.HOME_KEY}};
        for (String[] panel : panels) {
            // The key is written before the activity is built, so the screen can read it while it
            // is being created.
            SharedPrefs.save(app, panel[1], true);
            AccessActivity activity = Robolectric.buildActivity(AccessActivity.class,
                    new Intent(app, AccessActivity.class).putExtra("from", panel[0])).setup().get();
            // The expected layout is chosen from the same extra, which lets one loop body check
            // both panels.
            View shown = panel[0].equals("back") ? activity.ltBack : activity.ltHome;
            assertEquals(View.VISIBLE, shown.getVisibility());
            assertEquals(View.GONE, activity.ltFloating.getVisibility());

            // shown on, one tap turns it off
            activity.ivOnOff.performClick();
            assertFalse(SharedPrefs.getBoolean(app, panel[1], true));
            activity.ivOnOff.performClick();
            assertTrue(SharedPrefs.getBoolean(app, panel[1], false));
        }
        // A single check after both rounds: toggling back or home starts no service, unlike the
        // floating switch.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withoutAFromExtraTheSwitchOnlyFlips() {
        Application app = RuntimeEnvironment.getApplication();
        AccessActivity activity = Robolectric.buildActivity(AccessActivity.class).setup().get();
        activity.ivOnOff.performClick();
        assertEquals("on", activity.ivOnOff.getTag());
        activity.ivOnOff.performClick();
        assertEquals("off", activity.ivOnOff.getTag());
        // The preference file is opened directly by name, so an empty map means that no key at all
        // was written.
        assertTrue(app.getSharedPreferences("split_screen_dual_window_for_multitasking", 0).getAll().isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
