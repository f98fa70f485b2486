package unnamed;

/** An answer that needs nothing done. */
public final class NoOpAction implements Runnable {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
