/*
 * Finishes the activity once the rate dialog is dismissed. onDismiss runs however the dialog
 * closes, whether by a button or by cancel.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** After the rate dialog goes, the activity finishes. */
public final class RateDialogListener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public final com.zipoapps.premiumhelper.e premiumHelper;

    public RateDialogListener(Activity activity, com.zipoapps.premiumhelper.e premiumHelper) {
        this.activity = activity;
        this.premiumHelper = premiumHelper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
