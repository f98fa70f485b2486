/*
 * Forwards each page selection in the viewer's ViewPager to
 * FullScreenImageActivity.updatePageIndicator, passing the zero-based position of the newly
 * selected page. Extending SimpleOnPageChangeListener lets it override only onPageSelected.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.FullScreenImageActivity;

/** Keeps the viewer's page count on the page shown. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final FullScreenImageActivity activity;

    public PageChangeListener(FullScreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.updatePageIndicator(position);
    }
}
