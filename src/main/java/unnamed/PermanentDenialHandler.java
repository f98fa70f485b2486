package unnamed;

/** Hands a permanent denial on to its action. */
public final class PermanentDenialHandler implements Runnable {
    public final Runnable action;

    public PermanentDenialHandler(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
