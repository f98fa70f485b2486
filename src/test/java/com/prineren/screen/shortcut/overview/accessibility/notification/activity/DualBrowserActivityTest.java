/*
 * Checks that the two panes of the dual browser screen act on their own. Each search box loads
 * into its own WebView, and the second pane's back, forward and refresh buttons reach only the
 * second WebView. The done button closes the screen.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DualBrowserActivityTest {
    @Test
    public void eachPaneLoadsItsQueryAndNavigatesOnItsOwn() {
        DualBrowserActivity activity = Robolectric.buildActivity(DualBrowserActivity.class).setup().get();
        WebView first = activity.findViewById(R.id.wv_first);
        WebView second = activity.findViewById(R.id.wv_second);
        ShadowWebView firstShadow = shadowOf(first);
        ShadowWebView secondShadow = shadowOf(second);
        // The back button starts at alpha 0.5, its dimmed state; a delta of 0 demands that exact
        // value.
        assertEquals(0.5f, activity.getBinding().ivBack.getAlpha(), 0f);

        activity.getBinding().svView.setQuery("example.com", true);
        activity.getBinding().svViewSecond.setQuery("split screen", true);
        // A query that looks like a host is opened as an http URL with a trailing slash. Plain
        // words go to a web search with the space encoded as %20.
        assertEquals("http://example.com/", firstShadow.getLastLoadedUrl());
        assertEquals("https://www.google.com/search?q=split%20screen", secondShadow.getLastLoadedUrl());

        // Two history entries give the second WebView a page to go back to and then forward again.
        secondShadow.pushEntryToHistory("https://a.example/");
        secondShadow.pushEntryToHistory("https://b.example/");
        activity.findViewById(R.id.iv_back_second).performClick();
        activity.findViewById(R.id.iv_forward_second).performClick();
        assertEquals(0, firstShadow.getGoBackInvocations());
        assertEquals(1, secondShadow.getGoBackInvocations());
        assertEquals(1, secondShadow.getGoForwardInvocations());

        activity.findViewById(R.id.iv_refresh_second).performClick();
        // The reload counts only after idling, so the refresh click reaches the WebView through
        // posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, firstShadow.getReloadInvocations());
        assertEquals(1, secondShadow.getReloadInvocations());

        activity.findViewById(R.id.tv_done).performClick();
        assertTrue(activity.isFinishing());
    }
}
