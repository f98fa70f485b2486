package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.DualBrowserActivity;

/** The WebChromeClient of one pane (1 the first, 2 the second) of the dual browser. */
public class FirstChromeClient extends WebChromeClient {
    public final DualBrowserActivity activity;
    public final int pane;

    public FirstChromeClient(DualBrowserActivity activity, int pane) {
        this.activity = activity;
        this.pane = pane;
    }

    /** Shows the pane's progress bar while its page loads, then the arrows as the history allows. */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar bar = pane == 1 ? activity.getBinding().pbBar : activity.getBinding().pbBarSecond;
        bar.setProgress(newProgress);
        bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        activity.updateNavigationButtons();
    }
}
