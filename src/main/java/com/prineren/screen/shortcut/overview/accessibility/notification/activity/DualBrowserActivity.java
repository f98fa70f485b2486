/*
 * Shows two independent WebViews, each with its own back, forward and refresh icons, progress bar
 * and search field, plus a done button that closes the screen. onCreate inflates the layout,
 * checks every required view, wraps them in a DualBrowserBinding and only then wires listeners, so
 * the other methods rely on getBinding() returning what it built. Both WebViews start on the same
 * search page with JavaScript enabled. All clicks go through the single onClick, which tells the
 * views apart by id. updateNavigationButtons dims the back and forward icons from each WebView's
 * own history.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;

import unnamed.DualBrowserBinding;
import unnamed.FirstChromeClient;
import unnamed.FirstQueryListener;
import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SecondChromeClient;
import unnamed.SecondQueryListener;
import unnamed.ViewBinder;
import unnamed.WebViewReloadListener;

/**
 * The activity itself is the click listener for all seven clickable views, so any new button must
 * also get a branch in onClick.
 */
public final class DualBrowserActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned once in onCreate, and only after every view lookup has succeeded. Read it through
     * getBinding rather than directly, so that an access before then fails with a clear error
     * instead of a null.
     */
    public DualBrowserBinding binding;
    public String first;
    public String second;

    /**
     * Returns the binding built in onCreate. While it is still null, as before onCreate reaches
     * the assignment, it throws an uninitialized-property exception naming "bd", so callers never
     * need their own null check.
     */
    public final DualBrowserBinding getBinding() {
        DualBrowserBinding dualBrowserBinding = this.binding;
        if (dualBrowserBinding != null) {
            return dualBrowserBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bd");
        // throwUninitializedPropertyAccessException always throws; this statement is only there
        // because the compiler needs the method to end in a return or a throw.
        throw null;
    }

    /**
     * Sets each of the four icons to full opacity when its WebView can move in that direction and
     * to 0.5 otherwise. The first pair follows wvFirst and the second pair wvSecond. It reads
     * history at the moment it runs, so it must be called again after pages change to keep the
     * icons accurate. Dimming only changes alpha; the icons still receive clicks.
     */
    public final void updateNavigationButtons() {
        if (getBinding().wvFirst.canGoBack()) {
            getBinding().ivBack.setAlpha(1.0f);
        } else {
            getBinding().ivBack.setAlpha(0.5f);
        }
        if (getBinding().wvFirst.canGoForward()) {
            getBinding().ivForward.setAlpha(1.0f);
        } else {
            getBinding().ivForward.setAlpha(0.5f);
        }
        if (getBinding().wvSecond.canGoBack()) {
            getBinding().ivBackSecond.setAlpha(1.0f);
        } else {
            getBinding().ivBackSecond.setAlpha(0.5f);
        }

        if (getBinding().wvSecond.canGoForward()) {
            getBinding().ivForwardSecond.setAlpha(1.0f);
        } else {
            getBinding().ivForwardSecond.setAlpha(0.5f);
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Matched against resource ids in an if-chain; a view whose id matches none of the seven
        // branches is ignored.
        int id = v.getId();
        if (id == R.id.iv_back) {
            getBinding().wvFirst.goBack();
        } else if (id == R.id.iv_back_second) {
            getBinding().wvSecond.goBack();
        } else if (id == R.id.iv_forward) {
            getBinding().wvFirst.goForward();
        } else if (id == R.id.iv_forward_second) {
            getBinding().wvSecond.goForward();
        } else if (id == R.id.iv_refresh) {
            // spins the refresh icon; the listener reloads the page
            DualBrowserBinding binding2 = getBinding();
            WebView webView = getBinding().wvFirst;
            View refreshIcon = binding2.ivRefresh;
            // A fresh rotate animation is loaded on each tap, so each tap gets its own listener
            // bound to the WebView of the tapped pane.
            Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
            loadAnimation.setAnimationListener(new WebViewReloadListener(webView));
            refreshIcon.startAnimation(loadAnimation);
        } else if (id == R.id.iv_refresh_second) {
            // Same as the first refresh branch, but bound to wvSecond and spinning the second
            // pane's own icon.
            DualBrowserBinding binding3 = getBinding();
            WebView webView = getBinding().wvSecond;
            View refreshIcon = binding3.ivRefreshSecond;
            Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
            loadAnimation.setAnimationListener(new WebViewReloadListener(webView));
            refreshIcon.startAnimation(loadAnimation);
        } else if (id == R.id.tv_done) {
            // Done closes the activity without setting a result for the caller.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false; setContentView attaches the root
        // later.
        View inflate = getLayoutInflater().inflate(R.layout.activity_dual_browser, null, false);

        // every required view must be present; the id of a missing one is reported below
        int i = R.id.iv_back;
        ImageView imageView = (ImageView) ViewBinder.findView(R.id.iv_back, inflate);
        if (imageView != null) {
            i = R.id.iv_back_second;
            ImageView imageView2 = (ImageView) ViewBinder.findView(R.id.iv_back_second, inflate);
            if (imageView2 != null) {
                i = R.id.iv_forward;
                ImageView imageView3 = (ImageView) ViewBinder.findView(R.id.iv_forward, inflate);
                if (imageView3 != null) {
                    i = R.id.iv_forward_second;
                    ImageView imageView4 = (ImageView) ViewBinder.findView(R.id.iv_forward_second, inflate);
                    if (imageView4 != null) {
                        i = R.id.iv_refresh;
                        ImageView imageView5 = (ImageView) ViewBinder.findView(R.id.iv_refresh, inflate);
                        if (imageView5 != null) {
                            i = R.id.iv_refresh_second;
                            ImageView imageView6 = (ImageView) ViewBinder.findView(R.id.iv_refresh_second, inflate);
                            if (imageView6 != null) {
                                // ll_first_view and ll_second_view are only checked for presence;
                                // neither is kept in the binding.
                                i = R.id.ll_first_view;
                                if (ViewBinder.findView(R.id.ll_first_view, inflate) != null) {
                                    i = R.id.ll_second_view;
                                    if (ViewBinder.findView(R.id.ll_second_view, inflate) != null) {
                                        i = R.id.pb_bar;
                                        ProgressBar progressBar = (ProgressBar) ViewBinder.findView(R.id.pb_bar, inflate);
                                        if (progressBar != null) {
                                            i = R.id.pb_bar_second;
                                            ProgressBar progressBar2 = (ProgressBar) ViewBinder.findView(R.id.pb_bar_second, inflate);
                                            if (progressBar2 != null) {
                                                i = R.id.sv_view;
                                                SearchView searchView = (SearchView) ViewBinder.findView(R.id.sv_view, inflate);
                                                if (searchView != null) {
                                                    i = R.id.sv_view_second;
                                                    SearchView searchView2 = (SearchView) ViewBinder.findView(R.id.sv_view_second, inflate);
                                                    if (searchView2 != null) {
                                                        i = R.id.tv_done;
                                                        TextView tv_done = (TextView) ViewBinder.findView(R.id.tv_done, inflate);
                                                        if (tv_done != null) {
                                                            i = R.id.wv_first;
                                                            WebView webView = (WebView) ViewBinder.findView(R.id.wv_first, inflate);
                                                            if (webView != null) {
                                                                i = R.id.wv_second;
                                                                WebView webView2 = (WebView) ViewBinder.findView(R.id.wv_second, inflate);
                                                                if (webView2 != null) {
                                                                    // The argument order must match the
                                                                    // DualBrowserBinding constructor. The cast assumes
                                                                    // the layout's top view is a ConstraintLayout; any
                                                                    // other root type throws ClassCastException here.
                                                                    binding = new DualBrowserBinding(
                                                                        (ConstraintLayout) inflate,
                                                                        imageView,
                                                                        imageView2,
                                                                        imageView3,
                                                                        imageView4,
                                                                        imageView5,
                                                                        imageView6,
                                                                        progressBar,
                                                                        progressBar2,
                                                                        searchView,
                                                                        searchView2,
                                                                        tv_done,
                                                                        webView,
                                                                        webView2
                                                                    );
                                                                    // The content view is the binding's root, so the
                                                                    // views wired below are the ones actually on screen.
                                                                    setContentView(getBinding().root);
                                                                    getBinding().ivBack.setOnClickListener(this);
                                                                    getBinding().ivBackSecond.setOnClickListener(this);
                                                                    getBinding().ivForward.setOnClickListener(this);
                                                                    getBinding().ivForwardSecond.setOnClickListener(this);
                                                                    getBinding().ivRefresh.setOnClickListener(this);
                                                                    getBinding().ivRefreshSecond.setOnClickListener(this);
                                                                    getBinding().tvDone.setOnClickListener(this);
                                                                    getBinding().wvFirst.loadUrl("https://www.google.com/");
                                                                    // The first pane's client gets pbBar as its first
                                                                    // bar and null as its second, so when a page
                                                                    // finishes it hides only this pane's progress bar.
                                                                    getBinding().wvFirst.setWebViewClient(new PageLoadClient(getBinding().pbBar, null));
                                                                    getBinding().wvFirst.getSettings().setJavaScriptEnabled(true);
                                                                    getBinding().wvFirst.setWebChromeClient(new FirstChromeClient(this, 1));
                                                                    // The hint wraps the localized search label in an
                                                                    // HTML font tag and parses it in legacy mode into a
                                                                    // Spanned. The SearchView then shows the label in
                                                                    // that color instead of its default hint color.
                                                                    String searchLabel = getResources().getString(R.string.search);
                                                                    Spanned hint = HtmlCompat.fromHtml(
                                                                        "<font color = #2AFFFFFF>" + searchLabel + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY
                                                                    );
                                                                    getBinding().svView.setQueryHint(hint);
                                                                    // Not iconified by default, so the search field is
                                                                    // shown expanded instead of as a single search icon.
                                                                    getBinding().svView.setIconifiedByDefault(false);
                                                                    getBinding().svView.setOnQueryTextListener(new FirstQueryListener(this));
                                                                    getBinding().wvSecond.loadUrl("https://www.google.com/  ");
                                                                    getBinding().wvSecond.getSettings().setJavaScriptEnabled(
                                                                        true
                                                                    );
                                                                    // Mirror of the first client: a null first bar and
                                                                    // pbBarSecond as the second, so the two panes never
                                                                    // hide each other's bar.
                                                                    getBinding().wvSecond.setWebViewClient(new PageLoadClient(null, getBinding().pbBarSecond));
                                                                    getBinding().wvSecond.setWebChromeClient(new SecondChromeClient(this));
                                                                    // Same hint construction as the first search field,
                                                                    // repeated for the second.
                                                                    String searchLabel2 = getResources().getString(R.string.search);
                                                                    Spanned hint2 = HtmlCompat.fromHtml(
                                                                        "<font color = #2AFFFFFF>" + searchLabel2 + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY
                                                                    );
                                                                    getBinding().svViewSecond.setQueryHint(hint2);
                                                                    getBinding().svViewSecond.setIconifiedByDefault(false);
                                                                    getBinding().svViewSecond.setOnQueryTextListener(
                                                                        new SecondQueryListener(this)
                                                                    );
                                                                    // Called last, once both WebViews and all four icons
                                                                    // exist in the binding, because it reads all of
                                                                    // them.
                                                                    updateNavigationButtons();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i is set just before each lookup, so it names the first missing view in lookup order.
        // For example, a layout lacking both pb_bar and wv_second reports only pb_bar.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * WebViewClient used by both panes. In this activity each instance gets one non-null progress
     * bar and one null one, and hides whichever is non-null when a page finishes.
     */
    public static final class PageLoadClient extends WebViewClient {
        /**
         * Either field may be null; onPageFinished skips a null bar.
         */
        public final ProgressBar bar1;
        public final ProgressBar bar2;

        public PageLoadClient(ProgressBar progressBar, ProgressBar progressBar2) {
            bar1 = progressBar;
            bar2 = progressBar2;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(webResourceRequest, "request");
            return super.shouldOverrideUrlLoading(view, webResourceRequest);
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            View firstBar = bar1;
            if (firstBar != null) {
                firstBar.setVisibility(View.GONE);
            }
            View secondBar = bar2;
            if (secondBar != null) {
                secondBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        Intrinsics.checkNotNullParameter(outPersistentState, "outPersistentState");
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        // Unlike the bundle onCreate receives, this one is required to be non-null; a null
        // argument throws before the framework restore runs.
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
    }
}
