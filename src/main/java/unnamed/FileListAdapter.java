/*
 * Shows each File in the given list by name in a row_file row. A tap hands that file to the shared
 * FileOperations instance's openFile. The list is public and stored as given, so callers change
 * its contents and then notify the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;

import java.io.File;
import java.util.ArrayList;

/** The file manager's list of the open folder: one row an entry, a tap opens it through FileOperations. */
public final class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.Holder> {
    public final ArrayList<File> files;

    public FileListAdapter(ArrayList<File> files) {
        this.files = files;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File file = files.get(position);
        holder.name.setText(file.getName());
        // Rows are recycled, so the listener is set on every bind, and it captures this position's
        // file rather than the position.
        holder.itemView.setOnClickListener(view -> FileOperations.getInstance().openFile(file));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            // The lookup is made under the row's own view, so each holder gets the name view of
            // its own row.
            name = (TextView) ViewBinder.findView(R.id.tv_file_name, itemView);
        }
    }
}
