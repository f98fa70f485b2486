package unnamed;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.LaunchSplitScreenActivity;
import com.prineren.screen.shortcut.overview.accessibility.notification.model.AppModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tapped row of an app list: kind 1 launches that app beside (LaunchSplitScreenActivity's own list). */
public final class ItemClickListener implements Function1<AppModel, Unit> {
    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(AppModel app) {
        switch (kind) {
            case 1:
                LaunchSplitScreenActivity.Companion.launchPackage((LaunchSplitScreenActivity) target,
                        app.getResolveInfo().activityInfo.packageName);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
