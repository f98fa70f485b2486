/*
 * Adapts a list of files into rows built from the file manager's row layout. Each row shows a
 * file's name, and tapping it passes that file to callback. The three fields are assigned from
 * outside. files is read for the count and on every bind, player only when a row is inflated, and
 * callback only when a row is tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.videoplayer.VideoPlayerView;

import java.io.File;
import java.util.ArrayList;

/** The video window's list: one row a video file (the file manager's row), a tap goes to callback. */
public final class VideoAdapter extends RecyclerView.Adapter<FileListAdapter.Holder> {
    public VideoPlayerView player;
    public ArrayList<File> files;
    public ItemCallback callback;

    @Override
    public FileListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileListAdapter.Holder(LayoutInflater.from(player).inflate(R.layout.row_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileListAdapter.Holder holder, int position) {
        File file = files.get(position);
        holder.name.setText(file.getName());
        // The lambda captures this position's file, and each bind sets a fresh listener, so a
        // recycled holder never reports its earlier file.
        holder.itemView.setOnClickListener(view -> callback.onItemClick(file));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
