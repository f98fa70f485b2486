// Stand-in for the premium helper SDK's rate helper: its settings, its preferences and a plain rate dialog.
package com.zipoapps.premiumhelper.ui.rate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import unnamed.AppContext;
import unnamed.SettingsStore;

public final class f {
    public final SettingsStore a_5 = new SettingsStore();
    public final SharedPreferences b_3 = AppContext.context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE);

    public enum b {
        VALIDATE_INTENT,
        ALL,
        NONE
    }

    /** Shows the rate dialog; the listener hears when it goes. */
    public static void d(Activity activity, DialogInterface.OnDismissListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Rate " + activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(listener)
                .show();
    }
}
