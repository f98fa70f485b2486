/*
 * Holds the dual browser's views as two parallel sets, one for each pane: the fields ending in
 * Second belong to the second pane and the others to the first. The root and the done button are
 * shared. The constructor only stores the references it is given; the caller has to find them.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of activity_dual_browser that DualBrowserActivity keeps. */
public final class DualBrowserBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final ImageView ivBackSecond;
    public final ImageView ivForward;
    public final ImageView ivForwardSecond;
    public final ImageView ivRefresh;
    public final ImageView ivRefreshSecond;
    /**
     * FirstChromeClient shows pbBar for pane 1 and pbBarSecond otherwise, so swapping these two
     * mixes up which pane's progress is shown.
     */
    public final ProgressBar pbBar;
    public final ProgressBar pbBarSecond;
    public final SearchView svView;
    public final SearchView svViewSecond;
    public final TextView tvDone;
    /**
     * FirstQueryListener loads the first pane's submitted queries into this view.
     */
    public final WebView wvFirst;
    public final WebView wvSecond;

    /**
     * Many arguments share a type, so a swapped pair still compiles and silently binds the wrong
     * pane; keep the argument order matched to the field assignments.
     */
    public DualBrowserBinding(ConstraintLayout root, ImageView ivBack, ImageView ivBackSecond, ImageView ivForward,
            ImageView ivForwardSecond, ImageView ivRefresh, ImageView ivRefreshSecond, ProgressBar pbBar,
            ProgressBar pbBarSecond, SearchView svView, SearchView svViewSecond, TextView tvDone, WebView wvFirst,
            WebView wvSecond) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivBackSecond = ivBackSecond;
        this.ivForward = ivForward;
        this.ivForwardSecond = ivForwardSecond;
        this.ivRefresh = ivRefresh;
        this.ivRefreshSecond = ivRefreshSecond;
        this.pbBar = pbBar;
        this.pbBarSecond = pbBarSecond;
        this.svView = svView;
        this.svViewSecond = svViewSecond;
        this.tvDone = tvDone;
        this.wvFirst = wvFirst;
        this.wvSecond = wvSecond;
    }
}
