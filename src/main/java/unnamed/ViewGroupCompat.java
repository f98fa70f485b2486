/*
 * Static helpers that forward nested-scroll-axes and transition-group queries and updates straight
 * to the given ViewGroup, with no version checks.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupCompat {
    public static int getNestedScrollAxes(ViewGroup viewGroup) {
        return viewGroup.getNestedScrollAxes();
    }

    public static boolean isTransitionGroup(final ViewGroup viewGroup) {
        return viewGroup.isTransitionGroup();
    }

    public static void setTransitionGroup(final ViewGroup viewGroup, final boolean transitionGroup) {
        viewGroup.setTransitionGroup(transitionGroup);
    }
}
