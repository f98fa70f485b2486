/*
 * Holds the file manager window's views that FileOperations updates.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The file manager window's views that FileOperations updates. */
public final class FileBrowserUi {
    /**
     * These two fields are static, so one instance's assignment is seen through every instance.
     */
    public static RecyclerView fileListView;
    public static View emptyView;
    public TextView titleView;
    public View backView;
    public View progressView;
    public Context context;
}
