package unnamed;

/** Marks the screen that launches apps into split screen (LaunchSplitScreenActivity). */
public interface LaunchCallback {
}
