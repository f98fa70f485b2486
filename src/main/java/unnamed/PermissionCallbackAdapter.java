package unnamed;

/** Hands a permission answer (kind 0 media, 1 notification) on to its action. */
public final class PermissionCallbackAdapter implements Runnable {
    public final Runnable action;
    public final int kind;

    public PermissionCallbackAdapter(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        action.run();
    }
}
