/*
 * Inflates the activity_launch_split_screen layout with no parent and keeps its root and three
 * child views, each looked up by id under that root, for LaunchSplitScreenActivity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;

/** The views of activity_launch_split_screen that LaunchSplitScreenActivity keeps. */
public final class ActivityLaunchSplitScreenBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clAppChooser;
    public final ProgressBar progressBar;
    public final RecyclerView rvApps;

    private ActivityLaunchSplitScreenBinding(ConstraintLayout root) {
        this.root = root;
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.clAppChooser = (ConstraintLayout) ViewBinder.findView(R.id.clAppChooser, root);
        this.progressBar = (ProgressBar) ViewBinder.findView(R.id.progressBar, root);
        this.rvApps = (RecyclerView) ViewBinder.findView(R.id.rvApps, root);
    }

    /**
     * The root is inflated without being attached, so the caller still has to set it as the
     * content view; the layout's root must be a ConstraintLayout for the cast to succeed.
     */
    public static ActivityLaunchSplitScreenBinding inflate(LayoutInflater inflater) {
        return new ActivityLaunchSplitScreenBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_launch_split_screen, null, false));
    }
}
