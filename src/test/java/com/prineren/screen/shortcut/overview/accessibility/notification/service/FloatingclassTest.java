/*
 * Checks the floating button service, started through its Companion intents: it runs in the
 * foreground, adds its button view as an overlay, tints the icon with the saved color, follows
 * drags, and after a long press shows a remove target that hides the button and saves it off. A
 * second test sets the saved tap position and counts how often a tap opens split screen through a
 * connected SplitScreenService. touch reuses the time of the last down event so a whole gesture
 * shares one down time. tearDown destroys the service and clears SplitScreenService's static
 * instance so neither outlives a test.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.core.widget.ImageViewCompat;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.LaunchSplitScreenActivity;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FloatingclassTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<Floatingclass> controller;
    /**
     * Down time of the gesture in progress; only an ACTION_DOWN resets it.
     */
    private long downTime;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        SplitScreenService.myInstance = null;
    }

    private Floatingclass startButton() {
        controller = Robolectric.buildService(Floatingclass.class, Floatingclass.Companion.getStartIntent(app)).create().startCommand(0, 1);
        return controller.get();
    }

    private void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled once dispatched, as each call obtains a new one.
        event.recycle();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void tap(View view) {
        // Down and up at (20, 120), 50 ms apart, well under the long-press timeout, make a tap.
        touch(view, MotionEvent.ACTION_DOWN, 20, 120);
        idle(50);
        touch(view, MotionEvent.ACTION_UP, 20, 120);
    }

    /** How many times split screen was opened (SplitScreenService.doAction starts LaunchSplitScreenActivity). */
    private int splitScreenOpenings() {
        int count = 0;
        Intent intent;
        // Drains every started activity; after a call the queue is empty, so the next call counts
        // only later starts.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (LaunchSplitScreenActivity.class.getName().equals(intent.getComponent().getClassName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void showsTintedButtonThatDragsAndHidesOnTheRemoveTarget() {
        // Color and visibility are saved before the service starts, so they are in place when it
        // builds the button.
        SharedPrefs.save(app, SharedPrefs.COLOR_KEY, Color.RED);
        SharedPrefs.save(app, SharedPrefs.FLOATING_KEY, true);
        Floatingclass service = startButton();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);

        assertTrue(Floatingclass.Companion.isRunning(app));
        assertEquals(Floatingclass.notificationId, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().contains(service.mFloatingView));
        // The icon's tint is the saved red.
        assertEquals(Color.RED, ImageViewCompat.getImageTintList(service.collapsedIcon).getDefaultColor());
        // The remove target is hidden until a long press.
        assertEquals(View.GONE, service.removeView.getVisibility());

        // A drag moves the button by the finger's travel.
        touch(service.collapsedIcon, MotionEvent.ACTION_DOWN, 10, 110);
        touch(service.collapsedIcon, MotionEvent.ACTION_MOVE, 60, 210);
        touch(service.collapsedIcon, MotionEvent.ACTION_UP, 60, 210);
        assertEquals(50, service.floatingParams.x);
        assertEquals(200, service.floatingParams.y);

        // A long press shows the remove target; dragged onto it the button hides and is saved off.
        touch(service.collapsedIcon, MotionEvent.ACTION_DOWN, 60, 210);
        // Waiting past the long-press timeout lets the long press fire and show the remove target.
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        assertEquals(View.VISIBLE, service.removeView.getVisibility());
        // Half the screen width and one pixel above the bottom is where the button is dropped on
        // the remove target.
        touch(service.collapsedIcon, MotionEvent.ACTION_MOVE, service.szWindow.x / 2, service.szWindow.y - 1);
        assertEquals(View.GONE, service.mFloatingView.getVisibility());
        // The key now reads false even against a true default, so the hidden state was saved.
        assertFalse(SharedPrefs.getBoolean(app, SharedPrefs.FLOATING_KEY, true));
        touch(service.collapsedIcon, MotionEvent.ACTION_UP, service.szWindow.x / 2, service.szWindow.y - 1);
        // Lifting the finger hides the remove target again.
        assertEquals(View.GONE, service.removeView.getVisibility());

        // The main menu's stop intent makes the service stop itself.
        controller.withIntent(Floatingclass.Companion.getStopIntent(app)).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void tapPositionChoosesSingleOrDoubleTap() {
        SplitScreenService split = Robolectric.buildService(SplitScreenService.class).create().get();
        // Connecting the split-screen service lets the floating button's taps reach its doAction.
        split.onServiceConnected();
        Floatingclass service = startButton();

        // Position 0 means one tap opens split screen; waiting past the double-tap timeout lets
        // the tap resolve as single.
        SharedPrefs.save(app, SharedPrefs.TAP_POSITION, 0);
        tap(service.collapsedIcon);
        idle(ViewConfiguration.getDoubleTapTimeout() + 100);
        assertEquals(1, splitScreenOpenings());

        SharedPrefs.save(app, SharedPrefs.TAP_POSITION, 1);
        tap(service.collapsedIcon);
        idle(ViewConfiguration.getDoubleTapTimeout() + 100);
        // With position 1 a lone tap opens nothing.
        assertEquals(0, splitScreenOpenings());
        tap(service.collapsedIcon);
        idle(100);
        // Two taps 100 ms apart, inside the double-tap timeout, count as a double tap and open
        // split screen once.
        tap(service.collapsedIcon);
        idle(ViewConfiguration.getDoubleTapTimeout() + 100);
        assertEquals(1, splitScreenOpenings());
    }
}
