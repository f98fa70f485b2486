package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.BrowserScreenView;

/** The app's shared touch listener: the kind that each caller passes picks what a touch does on its target. */
public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0:
                // A touch on the browser window beside its search box gives the keyboard back; the
                // touch goes on to the window (it may move it).
                ((BrowserScreenView) target).searchView.clearFocus();
                break;
            default:
                break;
        }
        return false;
    }
}
