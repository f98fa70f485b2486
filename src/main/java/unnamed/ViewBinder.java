package unnamed;

import android.view.View;

/** The one child-view lookup by id of the app's screens. */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The view with that id inside root (root itself included), or null when there is none. */
    public static View findView(int id, View root) {
        return root.findViewById(id);
    }
}
