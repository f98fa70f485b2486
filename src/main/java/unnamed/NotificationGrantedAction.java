package unnamed;

/** After the notification permission is granted: nothing more to do. */
public final class NotificationGrantedAction implements Runnable {
    public final int kind;

    public NotificationGrantedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
