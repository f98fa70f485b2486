package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.BrowserScreenView;

/** The app's shared WebChromeClient: the kind that each caller passes picks its target's views. */
public final class ChromeClient extends WebChromeClient {
    public final Object target;
    public final int kind;

    public ChromeClient(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        switch (kind) {
            case 0:
                // Browser window: the progress bar while the page loads, then the arrows as the history allows
                BrowserScreenView screenView = (BrowserScreenView) target;
                screenView.progressBar.setProgress(newProgress);
                screenView.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                screenView.updateButtons();
                break;
            default:
                break;
        }
    }
}
