package unnamed;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.SettingActivity;

/** The app's shared Runnable: the kind that each caller passes picks what it runs on its target. */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                ((SettingActivity) target).refreshViews();
                break;
            default:
                break;
        }
    }
}
