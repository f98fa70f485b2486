/*
 * Holds references to the full-screen viewer's views: the root, its buttons, the two page-counter
 * texts and the pager. The activity reaches them through these fields without looking them up
 * again. Every field is final and is set once by the constructor, so a binding stays tied to a
 * single inflated layout.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/** The views of activity_full_screen_image that FullScreenImageActivity keeps. */
public final class FullScreenImageBinding {
    public final ConstraintLayout root;
    public final LinearLayout favoriteLayout;
    public final ImageView ivClosePager;
    public final ImageView ivDeletePagerItems;
    public final TextView tvCurrentPage;
    public final TextView tvTotalPage;
    public final ViewPager viewpager;

    /**
     * Arguments come in the same order as the fields, and none is checked for null.
     */
    public FullScreenImageBinding(ConstraintLayout root, LinearLayout favoriteLayout, ImageView ivClosePager,
            ImageView ivDeletePagerItems, TextView tvCurrentPage, TextView tvTotalPage, ViewPager viewpager) {
        this.root = root;
        this.favoriteLayout = favoriteLayout;
        this.ivClosePager = ivClosePager;
        this.ivDeletePagerItems = ivDeletePagerItems;
        this.tvCurrentPage = tvCurrentPage;
        this.tvTotalPage = tvTotalPage;
        this.viewpager = viewpager;
    }
}
