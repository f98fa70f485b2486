/*
 * Handles a submitted query in the browser window's search box. FirstQueryListener.toUrl turns the
 * query into the address to load, the box then loses focus, and the back and forward buttons are
 * refreshed for the new page.
 */
package unnamed;

import android.widget.SearchView;

import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.BrowserScreenView;

/** The browser window's search box: a submitted address opens, other text is searched for. */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final BrowserScreenView screenView;

    public QueryTextListener(BrowserScreenView screenView) {
        this.screenView = screenView;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        screenView.webView.loadUrl(FirstQueryListener.toUrl(query));
        screenView.searchView.clearFocus();
        screenView.updateButtons();
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to the SearchView's default handling.
        return false;
    }
}
