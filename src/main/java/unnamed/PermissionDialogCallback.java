/*
 * Sends the user from the main menu to the system settings screen where a permission is turned on.
 * Kind 0 opens the overlay permission page for this package, and any other kind opens the
 * accessibility settings.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.MainMenuActivity;

/** Opens the system page for a permission: kind 0 overlay, kind 1 accessibility (result 222). */
public final class PermissionDialogCallback implements Runnable {
    public final MainMenuActivity activity;
    public final int kind;

    public PermissionDialogCallback(MainMenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // The package: URI points the overlay screen at this app's own entry instead of the
            // whole list.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            // This is started for a result, so MainMenuActivity can react in onActivityResult when
            // request code 222 comes back.
            activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 222);
        }
    }
}
