/*
 * A Dialog that carries the callback for a picked app and its own dismiss listener; the launcher
 * sets both before it shows the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.prineren.screen.shortcut.overview.accessibility.notification.model.AppModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app chooser of LaunchSplitScreenActivity: a tap in its list goes to appClickListener. */
public final class AppChooserDialog extends Dialog {
    /**
     * AppClickListener kind 0 reads this on each tap; while it is null, taps are dropped.
     */
    private Function1<AppModel, Unit> appClickListener;
    private DialogInterface.OnDismissListener dismissListener;

    public AppChooserDialog(Context context) {
        super(context);
    }

    public Function1<AppModel, Unit> getAppClickListener() {
        return appClickListener;
    }

    public void setAppClickListener(Function1<AppModel, Unit> appClickListener) {
        this.appClickListener = appClickListener;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    /**
     * The listener is both stored and handed to Dialog, so getDismissListener returns exactly what
     * the dialog will call.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        setOnDismissListener(dismissListener);
    }
}
