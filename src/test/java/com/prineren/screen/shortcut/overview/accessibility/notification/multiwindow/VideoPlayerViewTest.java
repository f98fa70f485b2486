/*
 * Checks the video player window, first with no videos on storage and then after empty video files
 * are created. openWindow starts the window through MultiStandOutService and polls while the
 * loading spinner shows, because the video list is built off the main thread and only reaches the
 * views once the main looper runs. The second part taps a listed video, checks that the player and
 * title follow it, and that back releases the player.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.videoplayer.VideoPlayerView;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import unnamed.FileListAdapter;
import unnamed.VideoAdapter;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeWindows() {
        MultiStandOutService.manager.windowsByClass.clear();
    }

    /** Opens a video window and waits for its list to load off the main thread. */
    private View openWindow() throws InterruptedException {
        Robolectric.buildService(VideoPlayerView.class, MultiStandOutService.createIntent(app, VideoPlayerView.class, 0))
                .create().startCommand(0, 1);
        // The first root view stored for VideoPlayerView; the map is cleared between opens so a
        // second open is again at index 0.
        View root = MultiStandOutService.manager.windowsByClass.get(VideoPlayerView.class).get(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Up to 500 rounds of 10 ms, about five seconds, waiting for the spinner to go; each round
        // drains the main looper so the finished list can be delivered.
        for (int i = 0; i < 500 && root.findViewById(R.id.progress_get_video).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return root;
    }

    @Test
    public void listsTheFolderVideosAndPlaysATappedOne() throws Exception {
        View empty = openWindow();
        // With no videos the empty message shows and the list is removed from layout.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_videos).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rv_videos).getVisibility());
        // Opening the window saves VIDEO_SCREEN as true; the false default would fail this check
        // had nothing been saved.
        assertEquals(true, SharedPrefs.getBoolean(app, "VIDEO_SCREEN", false));
        // Clearing the map lets the next openWindow build a new window that sees the new files.
        MultiStandOutService.manager.windowsByClass.clear();

        File storage = Environment.getExternalStorageDirectory();
        File movies = new File(storage, "Movies");
        movies.mkdirs();
        File clip = new File(movies, "clip.mp4");
        clip.createNewFile();
        new File(storage, "notes.txt").createNewFile();
        // notes.txt is not a video; trip.mkv at the root and clip.mp4 in Movies both count, so the
        // list holds 2.
        new File(storage, "trip.mkv").createNewFile();

        View root = openWindow();
        RecyclerView list = root.findViewById(R.id.rv_videos);
        assertEquals(View.GONE, root.findViewById(R.id.no_videos).getVisibility());
        VideoAdapter adapter = (VideoAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        // files keeps the adapter's row order, so this index is the clip's row.
        int position = adapter.files.indexOf(clip);
        // The video list reuses FileListAdapter's holder type.
        FileListAdapter.Holder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, position);
        // Clicking the bound row shows the file name as the title and gives the player a media
        // item for the file's URI.
        row.itemView.performClick();
        StyledPlayerView player = root.findViewById(R.id.ep_player);
        TextView title = root.findViewById(R.id.tv_video);
        assertEquals("clip.mp4", title.getText().toString());
        assertEquals(Uri.fromFile(clip), player.getPlayer().getCurrentMediaItem().playbackProperties.uri);

        root.findViewById(R.id.iv_video_back).performClick();
        // Back releases the player, leaving the view with none, and restores the default title.
        assertNull(player.getPlayer());
        assertEquals("Video Player", title.getText().toString());
    }
}
