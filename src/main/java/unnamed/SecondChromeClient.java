package unnamed;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.DualBrowserActivity;

/** The WebChromeClient of the second pane of the dual browser. */
public final class SecondChromeClient extends FirstChromeClient {
    public SecondChromeClient(DualBrowserActivity activity) {
        super(activity, 2);
    }
}
