/*
 * Each time the timer fires, this task moves work from the Timer's background thread onto the
 * settings activity's UI thread.
 */
package unnamed;

import android.app.Activity;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.SettingActivity;

import java.util.TimerTask;

public final class ActivityRefreshTask extends TimerTask {

    public final SettingActivity activity;

    public ActivityRefreshTask(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void run() {
        final Activity settingActivity = this.activity;
        // The task runs a new ActivityRunnable for the same activity on each tick.
        settingActivity.runOnUiThread(new ActivityRunnable(settingActivity, 16));
    }
}
