package unnamed;

/** Asks for the notification permission (API 33 and up). */
public final class NotificationPermissionRequester extends MediaPermissionRequester {
    public NotificationPermissionRequester(BaseActivity activity) {
        super(activity, new String[] {"android.permission.POST_NOTIFICATIONS"});
    }
}
