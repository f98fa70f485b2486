package unnamed;

import android.view.View;

import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.BrowserScreenView;

/** A shared click listener: the kind that each caller passes picks what a click does on its target. */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // Browser window: home, the page the window starts with
                ((BrowserScreenView) target).webView.loadUrl("https://google.com/");
                break;
            default:
                break;
        }
    }
}
