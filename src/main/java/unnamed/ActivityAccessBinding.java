/*
 * An immutable holder for a root layout and its child views, filled once by the constructor, so
 * callers reach the views through final fields instead of looking them up again.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of activity_access that TriggersActivity keeps. */
public final class ActivityAccessBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clBack;
    public final ConstraintLayout clMenu;
    public final ImageView imageView10;
    public final ImageView imageView8;
    public final ImageView ivBack;
    public final ImageView ivPurchase;
    public final ImageView ivShare;

    /**
     * Arguments are assigned in order to the same-named fields, with no null check, so a missing
     * view stays null.
     */
    public ActivityAccessBinding(ConstraintLayout root, ConstraintLayout clBack, ConstraintLayout clMenu,
            ImageView imageView10, ImageView imageView8, ImageView ivBack, ImageView ivPurchase, ImageView ivShare) {
        this.root = root;
        this.clBack = clBack;
        this.clMenu = clMenu;
        this.imageView10 = imageView10;
        this.imageView8 = imageView8;
        this.ivBack = ivBack;
        this.ivPurchase = ivPurchase;
        this.ivShare = ivShare;
    }
}
