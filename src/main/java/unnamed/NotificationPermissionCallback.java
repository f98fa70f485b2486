package unnamed;

/** A screen that asks for the notification permission once it shows, and is asked before it exits on back. */
public interface NotificationPermissionCallback {
    void requestNotificationPermission(PermissionResult permissionResult);

    void onExitRequested();
}
