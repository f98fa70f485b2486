/*
 * Holds references to the main menu's views: a root layout, seven constraint layouts for the menu
 * entries, and five image views. All of them are final and set once by the constructor. Other
 * classes reach into it directly; the floating-service toggle, for example, passes imageView6 to
 * setSwitchOn.
 */
package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of activity_main_menu that MainMenuActivity keeps. */
public final class MainMenuBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clDualBrowser;
    public final ConstraintLayout clDualShort;
    public final ConstraintLayout clEnable;
    public final ConstraintLayout clFloating;
    public final ConstraintLayout clMultiWindow;
    public final ConstraintLayout clSettings;
    public final ConstraintLayout clTriggers;
    public final ImageView imageView24;
    /**
     * imageView6 is the switch image that FloatingServiceToggleAction turns to its on state.
     */
    public final ImageView imageView6;
    public final ImageView ivGallery;
    public final ImageView ivRemove;
    public final ImageView ivShare;

    /**
     * Arguments go in field order. Swapping two views of the same type would still compile, so the
     * call site must keep this order.
     */
    public MainMenuBinding(ConstraintLayout root, ConstraintLayout clDualBrowser, ConstraintLayout clDualShort,
            ConstraintLayout clEnable, ConstraintLayout clFloating, ConstraintLayout clMultiWindow,
            ConstraintLayout clSettings, ConstraintLayout clTriggers, ImageView imageView24, ImageView imageView6,
            ImageView ivGallery, ImageView ivRemove, ImageView ivShare) {
        this.root = root;
        this.clDualBrowser = clDualBrowser;
        this.clDualShort = clDualShort;
        this.clEnable = clEnable;
        this.clFloating = clFloating;
        this.clMultiWindow = clMultiWindow;
        this.clSettings = clSettings;
        this.clTriggers = clTriggers;
        this.imageView24 = imageView24;
        this.imageView6 = imageView6;
        this.ivGallery = ivGallery;
        this.ivRemove = ivRemove;
        this.ivShare = ivShare;
    }
}
