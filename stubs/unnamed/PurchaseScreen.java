// Stand-in for the premium helper SDK's purchase screen (billing): it sells nothing and the user stays unpaid.
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public final class PurchaseScreen {
    public static final Launcher LAUNCHER = new Launcher();

    public static final class Launcher {
        public static void start(Activity activity, String source, int theme) {
            new AlertDialog.Builder(activity)
                    .setMessage("Purchases are not available in this build.")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
