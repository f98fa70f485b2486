/*
 * On any click it starts the dual browser screen with an explicit intent. The main menu activity
 * serves both as that intent's context and as the caller.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.DualBrowserActivity;
import com.prineren.screen.shortcut.overview.accessibility.notification.activity.MainMenuActivity;

/** The dual-browser tile: opens DualBrowserActivity. */
public final class ViewClickListener implements View.OnClickListener {
    public final MainMenuActivity activity;
    public final int kind;

    public ViewClickListener(MainMenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Because an activity is the starting context, the intent needs no new-task flag.
        activity.startActivity(new Intent(activity, DualBrowserActivity.class));
    }
}
