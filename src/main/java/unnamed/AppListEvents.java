package unnamed;

/** Events of the app lists; LaunchSplitScreenActivity is an AppListListener. */
public final class AppListEvents {
    private AppListEvents() {
    }

    public interface AppListListener {
    }
}
