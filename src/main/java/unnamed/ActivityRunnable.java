/*
 * Runs one action on an untyped target, chosen by kind. Kind 7 either opens the split-screen
 * launcher's app chooser or re-enables the main menu's shortcut tile. Kind 16 refreshes the
 * settings screen, and any other kind does nothing. The target's class must match what its kind
 * casts to.
 */
package unnamed;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.LaunchSplitScreenActivity;
import com.prineren.screen.shortcut.overview.accessibility.notification.activity.MainMenuActivity;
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
            case 7:
                // Two screens share kind 7, and the instanceof test picks between them; any target
                // that is not the launcher is cast to MainMenuActivity.
                if (target instanceof LaunchSplitScreenActivity) {
                    LaunchSplitScreenActivity launcher = (LaunchSplitScreenActivity) target;
                    AppChooserDialog dialog = launcher.getAppChooserDialog();
                    // A null dialog is skipped. The isShowing test keeps a repeated run from
                    // rewiring or re-showing a dialog that is already open.
                    if (dialog != null && !dialog.isShowing()) {
                        // The listeners are set before show(): a pick goes to the launcher's
                        // launchPackage, and a dismiss calls its finishLaunch(false).
                        dialog.setAppClickListener(new AppClickListener(launcher, 1));
                        dialog.setDismissListener(new DismissListener(launcher, 1));
                        dialog.show();
                    }
                } else {
                    // the main menu's shortcut tile takes taps again
                    ((MainMenuActivity) target).binding.clDualShort.setEnabled(true);
                }
                break;
            case 16:
                ((SettingActivity) target).refreshViews();
                break;
            default:
                break;
        }
    }
}
