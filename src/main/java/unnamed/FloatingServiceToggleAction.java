/*
 * Switches the floating service on from the main menu. The switch image and the start button are
 * set to the on state, two preference flags record that the service is on, and the foreground
 * service starts with the intent that Floatingclass builds. invoke returns Unit so Kotlin code can
 * take this object as a no-argument function.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.MainMenuActivity;
import com.prineren.screen.shortcut.overview.accessibility.notification.service.Floatingclass;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The "on" half of MainMenuActivity.toggleFloatingService, once every permission is there. */
public final class FloatingServiceToggleAction implements Function0<Unit> {
    public final MainMenuActivity activity;
    public final int kind;

    public FloatingServiceToggleAction(MainMenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.setSwitchOn(activity.binding.imageView6);
        activity.setButtonState("start", 1.0F);
        // SERVICE_STATUS and FLOATING_KEY are both saved as true before the start call, so
        // anything that reads them after the service comes up sees the on state.
        SharedPrefs.save(activity, "SERVICE_STATUS", true);
        SharedPrefs.save(activity, "FLOATING_KEY", true);
        // ContextCompat.startForegroundService calls startForegroundService on Android 8.0 and
        // later and plain startService on older versions.
        ContextCompat.startForegroundService(activity, Floatingclass.Companion.getStartIntent(activity));
        return Unit.INSTANCE;
    }
}
