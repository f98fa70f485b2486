package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.videoplayer.VideoPlayerView;

import java.io.File;
import java.util.ArrayList;

/** The video window's list: one row a video file, a tap goes to callback. */
public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    public VideoPlayerView player;
    public ArrayList<File> files;
    public ItemCallback callback;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(player).inflate(R.layout.row_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File file = files.get(position);
        holder.name.setText(file.getName());
        holder.itemView.setOnClickListener(view -> callback.onItemClick(file));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = (TextView) ViewBinder.findView(R.id.tv_video_name, itemView);
        }
    }
}
