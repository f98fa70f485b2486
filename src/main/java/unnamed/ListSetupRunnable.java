package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A Runnable that sets up a list; the kind that each caller passes picks which list. */
public final class ListSetupRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final RecyclerView.LayoutManager layoutManager;

    public ListSetupRunnable(int kind, Object target, RecyclerView.LayoutManager layoutManager) {
        this.kind = kind;
        this.target = target;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                // the video window's list
                ((VideoPlayerScreenView) target).recyclerView.setLayoutManager(layoutManager);
                break;
            default:
                break;
        }
    }
}
