package unnamed;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.MainMenuActivity;

/** Runs after the share tap's pause: the share icon takes taps again. */
public final class DeferredAction implements Runnable {
    public final MainMenuActivity activity;
    public final int kind;

    public DeferredAction(MainMenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.binding.ivShare.setEnabled(true);
    }
}
