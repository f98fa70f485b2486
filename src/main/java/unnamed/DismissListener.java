/*
 * Serves as both a button listener and a dismiss listener, branching on kind. A kind 0 click
 * dismisses the dialog, and a kind 1 dismissal calls finishLaunch(false) on a
 * LaunchSplitScreenActivity target. Any other pairing does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.LaunchSplitScreenActivity;

/** The app's shared dialog listener: the kind that each caller passes picks what it does. */
public final class DismissListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    /**
     * The target is null here, so this constructor suits only kinds that never use it, such as 0.
     */
    public DismissListener(int kind) {
        this(null, kind);
    }

    public DismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            // onDismiss fires however the dialog closes, including after an app is picked, so
            // finishLaunch(false) runs on every close.
            case 1:
                ((LaunchSplitScreenActivity) target).finishLaunch(false);
                break;
            default:
                break;
        }
    }
}
