package unnamed;

import android.view.View;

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
            case 11:
                ((VideoPlayerScreenView) target).back();
                break;
            default:
                break;
        }
    }
}
