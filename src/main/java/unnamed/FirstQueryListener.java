package unnamed;

import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.appcompat.widget.SearchView;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.DualBrowserActivity;

/** Opens a query submitted in the first pane's search box in that pane. */
public class FirstQueryListener implements SearchView.OnQueryTextListener {
    public final DualBrowserActivity activity;

    public FirstQueryListener(DualBrowserActivity activity) {
        this.activity = activity;
    }

    /** An address as it is (with a scheme where it has none), other text as a web search. */
    public static String toUrl(String query) {
        String text = query.trim();
        if (URLUtil.isNetworkUrl(text) || (!text.contains(" ") && Patterns.WEB_URL.matcher(text).matches())) {
            return URLUtil.guessUrl(text);
        }
        return "https://www.google.com/search?q=" + Uri.encode(text);
    }

    public void open(String query) {
        activity.first = query;
        activity.getBinding().wvFirst.loadUrl(toUrl(query));
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        open(query);
        activity.updateNavigationButtons();
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }
}
