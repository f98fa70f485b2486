/*
 * Robolectric test of SplitScreenService: after the service is connected, it is fed two
 * window-state events, first from another app and then from its own package. The test then checks
 * that doAction starts LaunchSplitScreenActivity in a new task, with the other app's package as an
 * extra. Finally it checks that destroying the service clears the static myInstance.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import org.robolectric.RuntimeEnvironment;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.LaunchSplitScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SplitScreenServiceTest {
    @Test
    public void doActionOpensTheLauncherWithTheAppLastInFront() {
        ServiceController<SplitScreenService> controller = Robolectric.buildService(SplitScreenService.class).create();
        SplitScreenService service = controller.get();
        // create() runs only onCreate, so the connect callback is called directly; myInstance must
        // point at this service afterwards.
        service.onServiceConnected();
        assertSame(service, SplitScreenService.myInstance);

        service.onAccessibilityEvent(windowOf("com.example.notes"));
        // The second event comes from the service's own package, yet the extra checked below still
        // names the notes app, so the service's own window must not replace the remembered
        // package.
        service.onAccessibilityEvent(windowOf(service.getPackageName()));
        SplitScreenService.myInstance.doAction();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchSplitScreenActivity.class.getName(), started.getComponent().getClassName());
        // A context that is not an activity can only start an activity in a new task, so the
        // intent must carry this flag.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("com.example.notes", started.getStringExtra("key_last_opened_app_package_name"));

        // After onDestroy the static must be null, so later callers cannot reach a dead service.
        controller.destroy();
        assertNull(SplitScreenService.myInstance);
    }

    /**
     * Builds a TYPE_WINDOW_STATE_CHANGED event, the kind raised when a window comes to the front,
     * so the service sees each package as the foreground app.
     */
    private static AccessibilityEvent windowOf(String packageName) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        return event;
    }
}
