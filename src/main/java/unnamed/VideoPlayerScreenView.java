/*
 * Holds the views of one video player window and builds its playlist by walking a folder tree for
 * files with a video extension. load empties videos and then descends from directory, so both
 * fields must be set before it runs. back releases any player the view holds and puts the window's
 * title back. runOnUiThread lets work from any thread reach these views on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.videoplayer.VideoPlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/** The views and the video list of one video player window; VideoListLoader fills the list from directory. */
public final class VideoPlayerScreenView {
    public static View rootView;
    public VideoPlayerView service;
    public RecyclerView recyclerView;
    public StyledPlayerView playerView;
    public TextView titleView;
    public ImageView backButton;
    public TextView noVideosView;
    public LinearLayout progressView;
    public View contentView;
    public ArrayList<File> videos;
    public File directory;
    public Context context;

    public final void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Back from a video: the player stops and lets go of it, the title shows the window's name again. */
    public final void back() {
        Player player = playerView.getPlayer();
        if (player != null) {
            player.release();
            // Detaching after release stops the view from keeping a player that can no longer
            // play.
            playerView.setPlayer(null);
        }
        titleView.setText(R.string.ph_video_player);
    }

    /** Collects the video files under directory and its subfolders into videos. */
    public final void load(Context context) {
        videos.clear();
        collect(directory);
    }

    private void collect(File dir) {
        File[] entries = dir.listFiles();
        // listFiles returns null for a path that can't be read or isn't a directory; that folder
        // is skipped and the rest of the walk goes on.
        if (entries == null) {
            return;
        }
        for (File entry : entries) {
            if (entry.isDirectory()) {
                collect(entry);
            } else if (isVideo(entry.getName())) {
                videos.add(entry);
            }
        }
    }

    private static boolean isVideo(String name) {
        // Lowercasing with the root locale lets names such as CLIP.MOV match too, whatever the
        // device language is.
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".mp4") || lower.endsWith(".mkv") || lower.endsWith(".webm")
                || lower.endsWith(".3gp") || lower.endsWith(".avi") || lower.endsWith(".mov");
    }
}
