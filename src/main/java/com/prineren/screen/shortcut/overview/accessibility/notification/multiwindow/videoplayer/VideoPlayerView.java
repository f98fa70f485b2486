/*
 * Runs a floating, movable and resizable window that plays videos found on device storage.
 * createContent fills a VideoPlayerScreenView holder with the list, player, title, back button and
 * status views. It chooses the folder to scan from the device maker and Android version, and then
 * queues list setup followed by a launch step delayed by one second on the main thread. The
 * remaining overrides supply the title, icon, flags, notification texts, animations and window
 * size for MultiStandOutService, matching Browser's choices except for the window width.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.videoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.DelayedLauncher;
import unnamed.IndexedClickListener;
import unnamed.ListSetupRunnable;
import unnamed.ViewBinder;
import unnamed.VideoPlayerScreenView;
import unnamed.WindowState;

public class VideoPlayerView extends MultiStandOutService {
    /**
     * Display scale factor, left at 1.0 until createLayoutParams reads the display metrics.
     */
    public float density = 1.0F;
    @Override
    public final void createContent(FrameLayout view) {
        VideoPlayerScreenView screenView = new VideoPlayerScreenView();
        // The holder keeps this service both as the owning service and as the Context it uses.
        screenView.service = this;
        screenView.context = this;
        VideoPlayerScreenView.rootView = LayoutInflater.from(this).inflate(R.layout.video_player_view, null);
        screenView.recyclerView = (RecyclerView) VideoPlayerScreenView.rootView.findViewById(R.id.rv_videos);
        screenView.playerView = (StyledPlayerView) VideoPlayerScreenView.rootView.findViewById(R.id.ep_player);
        screenView.titleView = (TextView) VideoPlayerScreenView.rootView.findViewById(R.id.tv_video);
        ImageView backButton = screenView.backButton = (ImageView) VideoPlayerScreenView.rootView.findViewById(R.id.iv_video_back);
        screenView.noVideosView = (TextView) VideoPlayerScreenView.rootView.findViewById(R.id.no_videos);
        screenView.progressView = (LinearLayout) VideoPlayerScreenView.rootView.findViewById(R.id.progress_get_video);
        // contentView and playerView refer to the same StyledPlayerView.
        screenView.contentView = screenView.playerView;
        // A vertical, non-reversed layout that is passed to ListSetupRunnable for the
        // RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The video list starts empty before list setup runs.
        screenView.videos = new ArrayList<>();
        // The maker name is compared ignoring case, so "Samsung" and "SAMSUNG" both match. itel
        // and vivo devices use Downloads, and any other maker, such as one reporting "Google",
        // falls through to the storage root.
        String deviceMF = Build.MANUFACTURER;
        // Pick the folder to scan for videos depending on the device maker
        if (deviceMF.equalsIgnoreCase("itel")) {
            String loc = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).toString();
            screenView.directory = new File(loc);
        } else if (deviceMF.equalsIgnoreCase("vivo")) {
            String loc = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).toString();
            screenView.directory = new File(loc);
        } else if (deviceMF.equalsIgnoreCase("samsung")) {
            // Above Android 10 (Q), that is Android 11 or later, the public DCIM folder is used.
            // Older versions get the external storage root.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                String loc = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).toString();
                screenView.directory = new File(loc);
            } else {
                String loc = Environment.getExternalStorageDirectory().toString();
                screenView.directory = new File(loc);
            }
        }  else {
            String loc = Environment.getExternalStorageDirectory().toString();
            screenView.directory = new File(loc);
        }
        // List setup is queued first; DelayedLauncher runs 1000 ms later on the main looper, so it
        // starts after the list has been set up.
        screenView.runOnUiThread(new ListSetupRunnable(8, screenView, layoutManager));
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedLauncher(screenView, 22), 1000L);
        // The back button's action lives in IndexedClickListener, selected by index 11 and acting
        // on this holder.
        backButton.setOnClickListener(new IndexedClickListener(screenView, 11));
        view.addView(VideoPlayerScreenView.rootView);
        // Records that the video screen was opened: VIDEO is stored as 0, and VIDEO_SCREEN and
        // VIDEO_COUNT are stored as true.
        SharedPrefs.save(getApplicationContext(), "VIDEO", 0);
        Context applicationContext = getApplicationContext();
        Boolean enabled = Boolean.TRUE;
        SharedPrefs.save(applicationContext,"VIDEO_SCREEN",enabled);
        SharedPrefs.save(getApplicationContext(),"VIDEO_COUNT", enabled);
    }

    @Override
    public final int getIcon() {
        return R.drawable.ic_video_player;
    }

    @Override
    public final String getTitle() {
        return AppContext.context.getString(R.string.ph_video_player);
    }

    @Override
    public final int getFlags() {
        return FLAG_DECORATION | ViewBinder.FLAG_BODY_MOVE_ENABLE | ViewBinder.FLAG_WINDOW_HIDE_ENABLE
                | ViewBinder.FLAG_WINDOW_BRING_TO_FRONT_ON_TAP | ViewBinder.FLAG_WINDOW_EDGE_LIMITS_ENABLE
                | ViewBinder.FLAG_WINDOW_PINCH_RESIZE_ENABLE;
    }

    @Override
    public final int getNotificationIcon() {
        return android.R.drawable.ic_menu_info_details;
    }

    @Override
    public final String getRestoreText(int id) {
        return AppContext.context.getString(R.string.ph_click_to_restore__) + id;
    }

    @Override
    public final String getHiddenText() {
        return getTitle() + " " + AppContext.context.getString(R.string.ph__hidden);
    }

    @SuppressLint("ResourceType")
    @Override
    public final Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
    }

    @SuppressLint("WrongConstant")
    @Override
    public final MultiStandOutService.StandOutLayoutParams createLayoutParams(int id) {
        int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        int height = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        density = getResources().getDisplayMetrics().density;
        return new MultiStandOutService.StandOutLayoutParams(this, id,
                width - (int) (50.0F * density),
                height - (int) (density * 270.0F),
                Integer.MAX_VALUE,
                0);
    }

    /**
     * The restore action reopens this same service class with the id returned by getId().
     */
    @Override
    public final Intent getRestoreIntent() {
        return MultiStandOutService.createIntent(this, getClass(), getId());
    }

    @Override
    public final String getAddText() {
        // Reads the string through this service's own getString, while the sibling texts go
        // through AppContext.context.
        return getString(R.string.ph_click_to_add_a_new_) + " " + getTitle();
    }

    @Override
    public final String getRunningText() {
        return getTitle() + " " + AppContext.context.getString(R.string.ph__running);
    }

    @Override
    @SuppressLint("ResourceType")
    public final Animation getShowAnimation(int id) {
        Class windowClass = getClass();
        SparseArray<WindowState> windows = MultiStandOutService.manager.windowsByClass.get(windowClass);
        // Slide in when a window with this id already exists
        if ((windows == null ? null : windows.get(id)) != null) {
            return AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        } else {
            return AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        }
    }

    @Override
    public final String getName() {
        return getTitle();
    }
}
