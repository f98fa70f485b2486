/*
 * Loads the video list off the main thread and then updates the screen on the main thread. run
 * first calls load on the view holder. It then posts a task to the main looper that either shows
 * the list through a new adapter or shows the empty view.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.videoplayer.VideoPlayerView;

import java.io.File;
import java.util.ArrayList;

public final class VideoListLoader implements Runnable {
    public final VideoPlayerScreenView viewHolder;

    public VideoListLoader(final VideoPlayerScreenView viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        // This runs on whatever thread executes the runnable; the view changes are posted to the
        // main looper because Android views may only be touched on that thread.
        this.viewHolder.load(this.viewHolder.context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                final ItemCallback onItemClickListener = new ItemCallback(VideoListLoader.this.viewHolder, 11);
                final VideoPlayerScreenView videoListViewHolder = VideoListLoader.this.viewHolder;
                // The loading view is hidden in both branches. An empty list shows only the
                // empty view, and no adapter is set.
                if (videoListViewHolder.videos.size() != 0) {
                    videoListViewHolder.recyclerView.setVisibility(View.VISIBLE);
                    videoListViewHolder.noVideosView.setVisibility(View.GONE);
                    videoListViewHolder.contentView.setVisibility(View.VISIBLE);
                    videoListViewHolder.progressView.setVisibility(View.GONE);
                    final VideoPlayerView videoPlayer = videoListViewHolder.service;
                    // The adapter gets the holder's own list and player references, not copies, so
                    // later changes to videos are visible to the adapter.
                    final ArrayList<File> files = videoListViewHolder.videos;
                    final VideoAdapter adapter = new VideoAdapter();
                    adapter.player = videoPlayer;
                    adapter.files = files;
                    adapter.callback = onItemClickListener;
                    videoListViewHolder.recyclerView.setAdapter(adapter);
                }
                else {
                    videoListViewHolder.recyclerView.setVisibility(View.GONE);
                    videoListViewHolder.contentView.setVisibility(View.GONE);
                    videoListViewHolder.noVideosView.setVisibility(View.VISIBLE);
                    videoListViewHolder.progressView.setVisibility(View.GONE);
                }
            }
        });
    }
}
