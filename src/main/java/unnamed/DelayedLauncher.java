package unnamed;

/** A Runnable posted with a delay; the kind that each caller passes picks what it starts. */
public final class DelayedLauncher implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedLauncher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22:
                // the video window's list loads off the main thread
                new Thread(new VideoListLoader((VideoPlayerScreenView) target)).start();
                break;
            default:
                break;
        }
    }
}
