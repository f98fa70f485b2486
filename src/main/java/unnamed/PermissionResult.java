package unnamed;

/** The answer a screen may wait for after it asks for the notification permission. */
public interface PermissionResult {
}
