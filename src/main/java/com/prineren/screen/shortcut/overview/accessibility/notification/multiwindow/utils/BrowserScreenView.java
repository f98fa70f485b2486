/*
 * Holds the views of one browser window so that Browser and its listener objects share them; only
 * rootView is static and so shared by every instance. updateButtons reflects the WebView history
 * on the buttons, and the nested WebViewClient subclasses decide how link clicks load.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;

public class BrowserScreenView {
    public static View rootView;
    public ImageView backButton;
    public ImageView forwardButton;
    public Browser browser;
    public ProgressBar progressBar;
    public WebView webView;
    public SearchView searchView;

    /**
     * A full alpha of 1 shows a button that can navigate, and 0.5 shows one that cannot; call it
     * again after each navigation to keep both buttons current.
     */
    public final void updateButtons() {
        boolean canGoBack = webView.canGoBack();
        if (canGoBack) {
            backButton.setAlpha(1F);
        }else{
            backButton.setAlpha(.5F);
        }
        boolean canGoForward = webView.canGoForward();
        if (canGoForward) {
            forwardButton.setAlpha(1F);
        }else{
            forwardButton.setAlpha(.5F);
        }
    }

    /**
     * Loads every requested URL in the same WebView and returns true, so the page never leaves it
     * for another app.
     */
    public static final class InAppWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public static final class DefaultWebViewClient extends WebViewClient {
    }
}
