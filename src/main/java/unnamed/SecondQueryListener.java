package unnamed;

import com.prineren.screen.shortcut.overview.accessibility.notification.activity.DualBrowserActivity;

/** Opens a query submitted in the second pane's search box in that pane. */
public final class SecondQueryListener extends FirstQueryListener {
    public SecondQueryListener(DualBrowserActivity activity) {
        super(activity);
    }

    @Override
    public void open(String query) {
        activity.second = query;
        activity.getBinding().wvSecond.loadUrl(toUrl(query));
    }
}
