package unnamed;

/** After the gallery's media permission is denied: the gallery just stays closed. */
public final class MediaDeniedAction implements Runnable {
    public final int kind;

    public MediaDeniedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
