/*
 * Checks the base window service that each tool extends: every window is a WindowState overlay
 * with an id, and each class keeps a notification for its running and hidden windows. Tests cover
 * hiding a window into a notification and restoring it from that notification's intent, closing
 * the last window so the service stops, closeAll removing only its own class's windows, and the
 * title-bar drag keeping a window on screen plus a tap raising it above another. start uses id + 1
 * as the start id so starts in one test differ. closeWindows calls closeAll for both classes so
 * the static manager holds nothing afterwards.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.Browser;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.Calculator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import unnamed.WindowState;

@RunWith(RobolectricTestRunner.class)
public class MultiStandOutServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void closeWindows() {
        MultiStandOutService.closeAll(context, Calculator.class);
        MultiStandOutService.closeAll(context, Browser.class);
    }

    private <T extends MultiStandOutService> ServiceController<T> start(Class<T> cls, int id) {
        // The intent from createIntent carries the window id to open.
        return Robolectric.buildService(cls, MultiStandOutService.createIntent(context, cls, id)).create().startCommand(0, id + 1);
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void windowHidesToItsNotificationComesBackFromItAndCloses() {
        ServiceController<Calculator> controller = start(Calculator.class, 0);
        // Overlays are WindowState views, which expose their layout params as params.
        WindowState window = (WindowState) overlays().get(0);
        assertEquals("Calculator", ((TextView) window.findViewById(R.id.window_title)).getText().toString());
        // While a window is open the class has one notification that offers to add another window.
        Notification running = notifications().getAllNotifications().get(0);
        assertEquals("Calculator running", running.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Click to add a new Calculator", running.extras.getString(Notification.EXTRA_TEXT));

        window.findViewById(R.id.window_hide).performClick();
        // The second of idling lets posted work from the hide run before the overlay count is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(overlays().isEmpty());
        // The hidden notification uses the class name as tag and the window id as notification id.
        Notification hidden = notifications().getNotification(Calculator.class.getName(), 0);
        assertEquals("Calculator hidden", hidden.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Click to restore #0", hidden.extras.getString(Notification.EXTRA_TEXT));

        // The content intent, delivered as a new start command, restores window 0.
        controller.withIntent(shadowOf(hidden.contentIntent).getSavedIntent()).startCommand(0, 2);
        assertEquals(1, overlays().size());
        // Restore adds back the same view object rather than building a new one.
        assertSame(window, overlays().get(0));
        // The hidden notification is cancelled once the window is back.
        assertNull(notifications().getNotification(Calculator.class.getName(), 0));

        window.findViewById(R.id.window_close).performClick();
        assertTrue(overlays().isEmpty());
        assertNull(controller.get().findWindow(0));
        assertTrue(notifications().getAllNotifications().isEmpty());
        // Closing the last window removes every notification and stops the service.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void closeAllClosesEveryWindowOfItsClassOnly() {
        ServiceController<Calculator> calculator = start(Calculator.class, 0);
        // A second calculator window, id 1, opens inside the same service instance.
        calculator.withIntent(MultiStandOutService.createIntent(context, Calculator.class, 1)).startCommand(0, 2);
        start(Browser.class, 0);
        // Two calculator windows and one browser window.
        assertEquals(3, overlays().size());

        MultiStandOutService.closeAll(context, Calculator.class);
        assertEquals(1, overlays().size());
        assertEquals("Browser", ((TextView) overlays().get(0).findViewById(R.id.window_title)).getText().toString());
        // Once a class has no windows its key is removed from the map, not left with an empty
        // list.
        assertFalse(MultiStandOutService.manager.windowsByClass.containsKey(Calculator.class));
    }

    @Test
    public void draggedWindowKeepsToTheScreenAndATapBringsItToTheFront() {
        ServiceController<Calculator> controller = start(Calculator.class, 0);
        WindowState window = (WindowState) overlays().get(0);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Placed at x = Integer.MAX_VALUE, the edge limits put it at the right edge
        assertEquals(screenWidth - window.params.width, window.params.x);

        View titleBar = window.findViewById(R.id.window_title_bar);
        long time = SystemClock.uptimeMillis();
        titleBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, 10, 0));
        // The move is 5500 pixels left, far past the left edge, so x is held at 0; the move is 50
        // pixels down, and y is asserted at 50.
        titleBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, -5000, 60, 0));
        assertEquals(0, window.params.x);
        assertEquals(50, window.params.y);
        // The window manager's params for the view hold the clamped x too, so the update reached
        // the window, not only the params field.
        assertEquals(0, ((WindowManager.LayoutParams) window.getLayoutParams()).x);

        // Opening window 1 adds it after window 0, so window 0 stays first.
        controller.withIntent(MultiStandOutService.createIntent(context, Calculator.class, 1)).startCommand(0, 2);
        assertSame(window, overlays().get(0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 300, 0));
        // A tap on the window body, not its title bar, raises it: it is removed and added again.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 20, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, overlays().size());
        // Now last in the window manager's list, window 0 sits on top.
        assertSame(window, overlays().get(1));
    }
}
