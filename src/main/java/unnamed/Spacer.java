/*
 * Turns a dp count into whole pixels once, then gives that gap to the list as the bottom offset of
 * every row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list's spacing: dp density-independent pixels below each row. */
public final class Spacer extends RecyclerView.ItemDecoration {
    public final int space;

    public Spacer(Context context, int dp) {
        // The cast truncates the product: 3 dp at density 1.5 is 4.5, which is stored as 4.
        this.space = (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
