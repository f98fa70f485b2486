package unnamed;

import android.view.View;

import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.BrowserScreenView;

/** A shared click listener: the kind that each caller passes picks what a click does on its target. */
public final class ListenerAdapter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Browser window: back
                BrowserScreenView screenView = (BrowserScreenView) target;
                if (screenView.webView.canGoBack()) {
                    screenView.webView.goBack();
                }
                screenView.updateButtons();
                break;
            default:
                break;
        }
    }
}
