package com.prineren.screen.shortcut.overview.accessibility.notification.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.LaunchSplitScreenActivity;

/**
 * The accessibility service behind the floating button: it keeps the package of the app last seen in the
 * foreground and doAction opens split screen through LaunchSplitScreenActivity with that app.
 */
public class SplitScreenService extends AccessibilityService {
    /** Set once the service is connected, cleared when it goes. */
    public static SplitScreenService myInstance;

    private String lastOpenedPackageName;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        myInstance = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && event.getPackageName() != null) {
            String packageName = event.getPackageName().toString();
            if (!packageName.equals(getPackageName())) {
                lastOpenedPackageName = packageName;
            }
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        myInstance = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        myInstance = null;
        super.onDestroy();
    }

    public void doAction() {
        Intent intent = new Intent(this, LaunchSplitScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_last_opened_app_package_name", lastOpenedPackageName);
        startActivity(intent);
    }
}
