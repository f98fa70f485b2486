/*
 * Checks the MultiWindow service, which shows a panel of tool icons as an overlay and runs in the
 * foreground with a Disable action. The first test starts it with overlay permission, toggles the
 * panel, clicks each icon to see which window service it starts, and then sends the notification's
 * Disable intent to close every window and stop. The second test refuses overlay permission and
 * checks that the service stops without drawing or broadcasting. Overlays are read from the shadow
 * window manager, which lists views in the order they were added.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.camerautils.CustomCamera;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.filemanager.FileManagerView;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.newutils.MultiWindow;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.Browser;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.Calculator;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.videoplayer.VideoPlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiWindowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeWindows() {
        // The static window map would otherwise carry windows into the next test.
        MultiStandOutService.manager.windowsByClass.clear();
    }

    private List<View> overlays() {
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Views added to the window manager and not yet removed, in the order they were added.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same spot 50 ms apart make a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Idling a full second lets posted and delayed work, such as a pending click, run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void panelOpensEachToolWindowAndDisableClosesEverything() {
        ShadowSettings.setCanDrawOverlays(true);
        // The action extra selects what onStartCommand does; START shows the panel.
        Intent start = new Intent(app, MultiWindow.class).putExtra("action", "MultiWindow.START");
        MultiWindow service = Robolectric.buildService(MultiWindow.class, start).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(MultiWindow.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Disable", notification.actions[0].title.toString());
        // With permission granted the panel is the first overlay.
        View panel = overlays().get(0);
        RecyclerView icons = panel.findViewById(R.id.rv_multi);
        // Five icons, one for each tool window checked below.
        assertEquals(5, icons.getAdapter().getItemCount());

        // The first tap on the collapsed icon hides the icon list and the second shows it again.
        tap(panel.findViewById(R.id.collapsed_iv));
        assertEquals(View.GONE, icons.getVisibility());
        tap(panel.findViewById(R.id.collapsed_iv));
        assertEquals(View.VISIBLE, icons.getVisibility());

        Class<?>[] windows = {Calculator.class, CustomCamera.class, Browser.class, FileManagerView.class, VideoPlayerView.class};
        for (int i = 0; i < windows.length; i++) {
            // With the list laid out, child i is the icon at adapter position i.
            icons.getChildAt(i).performClick();
            // Each click starts one window service, so the next queued service intent is that
            // click's.
            Intent open = shadowOf(app).getNextStartedService();
            assertEquals(windows[i].getName(), open.getComponent().getClassName());
            if (i == 0) {
                // Only the Calculator service is actually run, so two overlays remain afterwards:
                // the panel and the calculator window.
                Robolectric.buildService(Calculator.class, open).create().startCommand(0, 1);
            }
        }
        assertEquals(2, overlays().size());

        // The Disable action's PendingIntent keeps the intent it wraps; delivering it by hand runs
        // the disable path.
        Intent disable = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        service.onStartCommand(disable, 0, 2);
        // Disable empties the shared window map and removes every overlay, the panel included.
        assertTrue(MultiStandOutService.manager.windowsByClass.isEmpty());
        assertTrue(overlays().isEmpty());
        // The stop broadcast is the first broadcast sent in this test.
        assertEquals("MultiWindow.BROADCAST_SERVICE_STOPPED", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void withoutOverlayPermissionItStopsItself() {
        ShadowSettings.setCanDrawOverlays(false);
        Intent start = new Intent(app, MultiWindow.class).putExtra("action", "MultiWindow.START");
        MultiWindow service = Robolectric.buildService(MultiWindow.class, start).create().startCommand(0, 1).get();
        // Without permission nothing is drawn.
        assertTrue(overlays().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // A stop without permission sends no stopped broadcast.
        assertFalse(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "MultiWindow.BROADCAST_SERVICE_STOPPED".equals(i.getAction())));
    }
}
