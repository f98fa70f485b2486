package unnamed;

import android.view.KeyEvent;
import android.view.View;

/** The browser window's search box: back takes its focus away, so its window gives the keyboard back. */
public final class KeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            view.clearFocus();
            return true;
        }
        return false;
    }
}
