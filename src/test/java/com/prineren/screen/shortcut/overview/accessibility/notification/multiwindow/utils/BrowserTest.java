/*
 * Checks the browser window, whose views are reached through the static
 * BrowserScreenView.rootView. The first test covers the start page, back and forward buttons
 * dimmed to half alpha while history allows no move, the search box taking and giving back window
 * focus, how a typed query becomes a URL, and the home button. The second test sends data intents
 * to the service and checks that a toast appears only when they name a window that is not open.
 * closeWindows closes all browser windows so the static manager is empty for the next test.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.SearchView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import unnamed.WindowState;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void closeWindows() {
        MultiStandOutService.closeAll(context, Browser.class);
    }

    @Test
    public void pageLoadsQueriesOpenAndArrowsDimAsHistoryAllows() {
        Robolectric.buildService(Browser.class, MultiStandOutService.createIntent(context, Browser.class, 0))
                .create().startCommand(0, 1);
        WebView webView = BrowserScreenView.rootView.findViewById(R.id.webView1);
        ShadowWebView page = shadowOf(webView);
        assertEquals("https://google.com/", page.getLastLoadedUrl());
        // With no history both arrows start at alpha 0.5; button2 is back and button3 is forward,
        // as the clicks below show.
        assertEquals(0.5f, BrowserScreenView.rootView.findViewById(R.id.button2).getAlpha(), 0f);
        assertEquals(0.5f, BrowserScreenView.rootView.findViewById(R.id.button3).getAlpha(), 0f);

        SearchView searchView = BrowserScreenView.rootView.findViewById(R.id.sv_view);
        // The search box takes the keyboard in its window; a touch beside it gives it back
        WindowState window = (WindowState) searchView.getRootView();
        searchView.requestFocus();
        // Focus in the search box clears FLAG_NOT_FOCUSABLE, so the overlay can receive key input.
        assertEquals(0, window.params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        long time = SystemClock.uptimeMillis();
        // A touch at (5, 300), away from the search box, sets the flag again so keys go back to
        // the app beneath.
        BrowserScreenView.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 300, 0));
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, window.params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        searchView.setQuery("example.com", true);
        // A query that looks like a domain is loaded as an http URL.
        assertEquals("http://example.com/", page.getLastLoadedUrl());
        searchView.setQuery("split screen", true);
        // Any other query becomes a Google search, with the space encoded as %20.
        assertEquals("https://www.google.com/search?q=split%20screen", page.getLastLoadedUrl());

        page.pushEntryToHistory("https://a.example/");
        // Two pushed entries leave a page to go back to.
        page.pushEntryToHistory("https://b.example/");
        BrowserScreenView.rootView.findViewById(R.id.button2).performClick();
        assertEquals(1, page.getGoBackInvocations());
        // After one step back the forward arrow lights up to full alpha.
        assertEquals(1f, BrowserScreenView.rootView.findViewById(R.id.button3).getAlpha(), 0f);
        BrowserScreenView.rootView.findViewById(R.id.button3).performClick();
        assertEquals(1, page.getGoForwardInvocations());
        // Forward returns to the newest entry, so the forward arrow dims again.
        assertEquals(0.5f, BrowserScreenView.rootView.findViewById(R.id.button3).getAlpha(), 0f);

        BrowserScreenView.rootView.findViewById(R.id.button4).performClick();
        // button4 goes home to the start page.
        assertEquals("https://google.com/", page.getLastLoadedUrl());
    }

    @Test
    public void dataForAWindowThatIsNotOpenShowsAToast() {
        ServiceController<Browser> controller = Robolectric.buildService(Browser.class,
                MultiStandOutService.createIntent(context, Browser.class, 0)).create().startCommand(0, 1);
        Intent data = new Intent(context, Browser.class).setAction(MultiStandOutService.ACTION_SEND_DATA)
                .putExtra(MultiStandOutService.EXTRA_ID, 0).putExtra(MultiStandOutService.EXTRA_REQUEST_CODE, 0);
        controller.withIntent(data).startCommand(0, 2);
        // Window 0 is open, so no toast is shown.
        assertEquals(0, ShadowToast.shownToastCount());

        // putExtra changes the same intent, so window id 5 is now named with request code 0.
        controller.withIntent(data.putExtra(MultiStandOutService.EXTRA_ID, 5)).startCommand(0, 3);
        assertEquals("Browser received data, but window 5 is not open", ShadowToast.getTextOfLatestToast());
        // The id is still 5; with request code 1 no second toast appears and the count stays at 1.
        controller.withIntent(data.putExtra(MultiStandOutService.EXTRA_REQUEST_CODE, 1)).startCommand(0, 4);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
