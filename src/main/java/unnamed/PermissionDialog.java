package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** Tells why a permission is needed, shown at once; its button runs the callback. */
public final class PermissionDialog {
    public final AlertDialog dialog;

    public PermissionDialog(Activity activity, int messageRes, CharSequence title, Runnable callback) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, (d, which) -> callback.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
