/*
 * Wraps MainMenuActivity.toggleMultiWindow as a Kotlin Function0 returning Unit. A caller that
 * takes a no-argument Kotlin function can hold it and run it later, and invoke simply calls the
 * toggle on the stored activity.
 */
package unnamed;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.MainMenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** MainMenuActivity.toggleMultiWindow, once the overlay permission is there. */
public final class MultiWindowToggleAction implements Function0<Unit> {
    public final MainMenuActivity activity;
    public final int kind;

    public MultiWindowToggleAction(MainMenuActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.toggleMultiWindow();
        return Unit.INSTANCE;
    }
}
