package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.BrowserScreenView;

/** The browser window's search box: while it has focus its window takes the keyboard. */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final BrowserScreenView screenView;

    public FocusChangeListener(BrowserScreenView screenView) {
        this.screenView = screenView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The window is the root of the views in its overlay
        if (view.getRootView() instanceof WindowState) {
            ((WindowState) view.getRootView()).setKeyboardFocus(hasFocus);
        }
        if (hasFocus && view.findFocus() != null) {
            InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(view.findFocus(), 0);
        }
    }
}
