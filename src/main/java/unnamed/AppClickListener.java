package unnamed;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.LaunchSplitScreenActivity;
import com.prineren.screen.shortcut.overview.accessibility.notification.model.AppModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tapped app: kind 0 hands it to the chooser dialog's appClickListener, kind 1 launches it beside
 * (the chooser's pick and a row of LaunchSplitScreenActivity's own list). */
public final class AppClickListener implements Function1<AppModel, Unit> {
    public final Object target;
    public final int kind;

    public AppClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(AppModel app) {
        switch (kind) {
            case 0:
                Function1<AppModel, Unit> listener = ((AppChooserDialog) target).getAppClickListener();
                if (listener != null) {
                    listener.invoke(app);
                }
                break;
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
