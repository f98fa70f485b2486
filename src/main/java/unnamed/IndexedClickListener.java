package unnamed;

import android.app.Activity;
import android.view.View;

import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.BrowserScreenView;

/** The app's shared click listener: the kind that each caller passes picks what a click does on its target. */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Browser window: forward
                BrowserScreenView screenView = (BrowserScreenView) target;
                if (screenView.webView.canGoForward()) {
                    screenView.webView.goForward();
                }
                screenView.updateButtons();
                break;
            case 1:
                // Calculator window: delete
                ((CalculatorListener) target).delete();
                break;
            case 12:
                ((BaseActivity) target).handleBack();
                break;
            case 4:
                // Main menu: remove ads opens the purchase screen
                PurchaseScreen.Launcher.start((Activity) target, "", -1);
                break;
            case 11:
                // Video player window: back
                ((VideoPlayerScreenView) target).back();
                break;
            default:
                break;
        }
    }
}
