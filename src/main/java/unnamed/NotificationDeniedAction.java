package unnamed;

/** After the notification permission is denied: the app goes on without notifications. */
public final class NotificationDeniedAction implements Runnable {
    public final int kind;

    public NotificationDeniedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
