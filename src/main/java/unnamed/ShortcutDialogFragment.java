/*
 * Shows a dialog that offers a home-screen shortcut. Its positive button builds a shortcut whose
 * intent starts LaunchSplitScreenActivity with a dedicated action, then asks the launcher to pin
 * it. Cancel only closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.fragment.app.DialogFragment;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.activity.LaunchSplitScreenActivity;

/** Offers a pinned home-screen shortcut that opens split screen through LaunchSplitScreenActivity. */
public final class ShortcutDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.shortcut_description)
                .setPositiveButton(R.string.add_shortcut, (dialog, which) -> addShortcut(requireContext()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static void addShortcut(Context context) {
        Intent intent = new Intent(context, LaunchSplitScreenActivity.class)
                .setAction("action_launch_from_shortcut");
        // split_screen is the ID by which the launcher identifies this shortcut, and the visible
        // label comes from the split_screen string resource.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "split_screen")
                .setShortLabel(context.getString(R.string.split_screen))
                .setIntent(intent)
                .build();
        // The null callback means no notice comes back when pinning succeeds. On launchers without
        // pin support, the request returns false and nothing is pinned.
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
