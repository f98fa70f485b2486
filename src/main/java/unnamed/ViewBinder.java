package unnamed;

import android.view.View;

/** The one child-view lookup by id of the app's screens. */
public final class ViewBinder {
    /** Window flags of the floating tool windows (multiwindow.services.MultiStandOutService). */
    public static final int FLAG_BODY_MOVE_ENABLE = 2;
    public static final int FLAG_WINDOW_HIDE_ENABLE = 4;
    public static final int FLAG_WINDOW_BRING_TO_FRONT_ON_TAP = 8;
    public static final int FLAG_WINDOW_EDGE_LIMITS_ENABLE = 16;
    public static final int FLAG_WINDOW_PINCH_RESIZE_ENABLE = 32;

    private ViewBinder() {
    }

    /** The view with that id inside root (root itself included), or null when there is none. */
    public static View findView(int id, View root) {
        return root.findViewById(id);
    }
}
