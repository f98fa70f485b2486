/*
 * Builds and shows the alert from within the constructor. OK stores auto_start_requested as true
 * and then opens a system auto-start page by explicit component name; Cancel only closes the
 * dialog.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.activity.MainMenuActivity;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

/** The Xiaomi auto-start prompt, shown at once; its button opens the auto-start page and saves auto_start_requested. */
public final class AutoStartDialog {
    public final AlertDialog dialog;

    public AutoStartDialog(MainMenuActivity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.auto_start_description)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // The flag is saved before startActivity, so it stays stored even when that
                    // component is missing on the device and starting it throws
                    // ActivityNotFoundException.
                    SharedPrefs.save(activity, "auto_start_requested", true);
                    activity.startActivity(new Intent().setComponent(new ComponentName("com.miui.securitycenter",
                            "com.miui.permcenter.autostart.AutoStartManagementActivity")));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
