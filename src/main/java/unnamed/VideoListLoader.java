package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.videoplayer.VideoPlayerView;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads the video list, then switches the views between list and empty states on the main thread.
 */
public final class VideoListLoader implements Runnable {
    public final VideoListViewHolder viewHolder;

    public VideoListLoader(final VideoListViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        // load runs on whichever thread calls run(). The view changes below are posted to the main
        // looper because Android views may only be touched on that thread.
        this.viewHolder.load(this.viewHolder.context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                final ItemCallback onItemClickListener = new ItemCallback(this, 11);
                final VideoListViewHolder videoListViewHolder = VideoListLoader.this.viewHolder;
                // 0 is View.VISIBLE and 8 is View.GONE. The loading view is hidden in both
                // branches. An empty list shows only the empty view, and no adapter is set.
                if (videoListViewHolder.files.size() != 0) {
                    videoListViewHolder.recyclerView.setVisibility(0);
                    videoListViewHolder.emptyView.setVisibility(8);
                    videoListViewHolder.contentView.setVisibility(0);
                    videoListViewHolder.loadingView.setVisibility(8);
                    final VideoPlayerView videoPlayer = videoListViewHolder.videoPlayer;
                    final ArrayList<File> files = videoListViewHolder.files;
                    final VideoAdapter adapter = new VideoAdapter();
                    adapter.player = videoPlayer;
                    adapter.files = files;
                    adapter.callback = onItemClickListener;
                    videoListViewHolder.recyclerView.setAdapter(adapter);
                }
                else {
                    videoListViewHolder.recyclerView.setVisibility(8);
                    videoListViewHolder.contentView.setVisibility(8);
                    videoListViewHolder.emptyView.setVisibility(0);
                    videoListViewHolder.loadingView.setVisibility(8);
                }
            }
        });
    }
}
