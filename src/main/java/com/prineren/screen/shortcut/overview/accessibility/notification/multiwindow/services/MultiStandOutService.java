package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.core.app.NotificationCompat;

import java.util.HashMap;

import unnamed.WindowState;

/**
 * The frame of the floating tool windows. Each window of a subclass is a WindowState in its own
 * overlay on the WindowManager; the subclass fills its body (createContent) and gives its flags
 * (ViewBinder.FLAG_*, 1 for the decoration with icon, title, hide and close), animations and
 * notification texts. Started with createIntent(context, class, id), the service shows window id.
 */
public abstract class MultiStandOutService extends Service {
    /** Starting the service with this action shows window EXTRA_ID (new, hidden or behind). */
    public static final String ACTION_SHOW = "MultiStandOutService.SHOW";
    /** Starting the service with this action hands EXTRA_REQUEST_CODE to onDataChanged(EXTRA_ID, code). */
    public static final String ACTION_SEND_DATA = "MultiStandOutService.SEND_DATA";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_REQUEST_CODE = "requestCode";
    /** The decoration flag: title bar with icon, title, hide and close. */
    public static final int FLAG_DECORATION = 1;

    /** The running notification's id (its tag is the class name; hidden windows use their own ids). */
    private static final int RUNNING_NOTIFICATION_ID = Integer.MIN_VALUE;

    /** The windows of every window class, by id, shown or hidden. */
    public static final WindowCache manager = new WindowCache();
    /** The window last brought to the top of the overlays. */
    private static WindowState frontWindow;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The id of the window the hooks are asked about (getId). */
    private int currentId;

    public static final class WindowCache {
        public final HashMap<Class<?>, SparseArray<WindowState>> windowsByClass = new HashMap<>();
    }

    /** The window's size and place; x and y are the top-left corner, kept on screen by the edge limits. */
    public static class StandOutLayoutParams extends WindowManager.LayoutParams {
        /** A window of that size at (position, position). */
        public StandOutLayoutParams(MultiStandOutService service, int id, int width, int height, int position) {
            this(service, id, width, height, position, position);
        }

        public StandOutLayoutParams(MultiStandOutService service, int id, int width, int height, int x, int y) {
            super(width, height,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? TYPE_APPLICATION_OVERLAY : TYPE_PHONE,
                    FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL | FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            gravity = Gravity.TOP | Gravity.START;
            this.x = x;
            this.y = y;
        }
    }

    public abstract void createContent(FrameLayout view);

    public abstract int getIcon();

    public abstract String getTitle();

    public abstract String getName();

    public abstract int getFlags();

    public abstract int getNotificationIcon();

    public abstract String getRestoreText(int id);

    public abstract String getHiddenText();

    public abstract Animation getHideAnimation();

    public abstract Animation getShowAnimation(int id);

    public abstract StandOutLayoutParams createLayoutParams(int id);

    public abstract Intent getRestoreIntent();

    public abstract String getAddText();

    public abstract String getRunningText();

    /** Data sent to window id (ACTION_SEND_DATA); a window that takes none leaves it. */
    public void onDataChanged(int id, int requestCode) {
    }

    /** An intent that shows window id of that class when started as a service. */
    public static Intent createIntent(Context context, Class<? extends MultiStandOutService> cls, int id) {
        return new Intent(context, cls).setAction(ACTION_SHOW).putExtra(EXTRA_ID, id);
    }

    /** Closes every window of that class. */
    public static void closeAll(Context context, Class<? extends MultiStandOutService> cls) {
        SparseArray<WindowState> windows = manager.windowsByClass.get(cls);
        while (windows != null && windows.size() > 0) {
            WindowState window = windows.valueAt(0);
            window.service.close(window.id);
            windows = manager.windowsByClass.get(cls);
        }
    }

    /** The id of the window the current hook is about. */
    public int getId() {
        return currentId;
    }

    /** The window of this class with that id, shown or hidden, or null. */
    public WindowState findWindow(int id) {
        SparseArray<WindowState> windows = manager.windowsByClass.get(getClass());
        return windows == null ? null : windows.get(id);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_SHOW.equals(intent.getAction())) {
            show(intent.getIntExtra(EXTRA_ID, 0));
        } else if (intent != null && ACTION_SEND_DATA.equals(intent.getAction())) {
            onDataChanged(intent.getIntExtra(EXTRA_ID, 0), intent.getIntExtra(EXTRA_REQUEST_CODE, 0));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        closeAll(this, getClass());
        super.onDestroy();
    }

    /** Shows window id: a new one, a hidden one restored, or a shown one brought to the top. */
    public void show(int id) {
        currentId = id;
        WindowState window = findWindow(id);
        if (window != null && window.shown) {
            bringToFront(window);
            return;
        }
        // Asked before a new window is kept, so the animation can tell a restore from a new window
        Animation animation = getShowAnimation(id);
        if (window == null) {
            window = new WindowState(this, id, getFlags(), createLayoutParams(id));
            createContent(window.body);
            SparseArray<WindowState> windows = manager.windowsByClass.get(getClass());
            if (windows == null) {
                windows = new SparseArray<>();
                manager.windowsByClass.put(getClass(), windows);
            }
            windows.put(id, window);
        } else {
            notificationManager().cancel(getClass().getName(), id);
        }
        window.shown = true;
        if (!window.onScreen) {
            windowManager().addView(window, window.params);
            window.onScreen = true;
        }
        frontWindow = window;
        if (animation != null) {
            window.getChildAt(0).startAnimation(animation);
        }
        updateRunningNotification();
    }

    /** Hides window id to a notification that restores it (FLAG_WINDOW_HIDE_ENABLE). */
    public void hide(int id) {
        final WindowState window = findWindow(id);
        if (window == null || !window.shown) {
            return;
        }
        currentId = id;
        window.shown = false;
        Animation animation = getHideAnimation();
        long duration = 0;
        if (animation != null) {
            window.getChildAt(0).startAnimation(animation);
            duration = animation.getDuration();
        }
        handler.postDelayed(() -> {
            if (!window.shown) {
                removeFromScreen(window);
            }
        }, duration);
        PendingIntent restore = PendingIntent.getService(this, id, getRestoreIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, channelId())
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(getHiddenText())
                .setContentText(getRestoreText(id))
                .setContentIntent(restore)
                .setAutoCancel(true)
                .build();
        notificationManager().notify(getClass().getName(), id, notification);
    }

    /** Closes window id; the service stops with its last window. */
    public void close(int id) {
        WindowState window = findWindow(id);
        if (window == null) {
            return;
        }
        window.shown = false;
        removeFromScreen(window);
        notificationManager().cancel(getClass().getName(), id);
        SparseArray<WindowState> windows = manager.windowsByClass.get(getClass());
        windows.remove(id);
        if (windows.size() == 0) {
            manager.windowsByClass.remove(getClass());
            notificationManager().cancel(getClass().getName(), RUNNING_NOTIFICATION_ID);
            stopSelf();
        } else {
            updateRunningNotification();
        }
    }

    /** Puts the window over every other overlay (FLAG_WINDOW_BRING_TO_FRONT_ON_TAP). */
    public void bringToFront(WindowState window) {
        if (window == frontWindow || !window.onScreen) {
            return;
        }
        windowManager().removeViewImmediate(window);
        windowManager().addView(window, window.params);
        frontWindow = window;
    }

    /** Applies the window's changed place, size or focus. */
    public void updateViewLayout(WindowState window) {
        if (window.onScreen) {
            windowManager().updateViewLayout(window, window.params);
        }
    }

    private void removeFromScreen(WindowState window) {
        if (window.onScreen) {
            windowManager().removeView(window);
            window.onScreen = false;
        }
        if (frontWindow == window) {
            frontWindow = null;
        }
    }

    /** The ongoing notification while windows of this class exist: a tap adds a new window. */
    private void updateRunningNotification() {
        SparseArray<WindowState> windows = manager.windowsByClass.get(getClass());
        int newId = 0;
        while (windows != null && windows.get(newId) != null) {
            newId++;
        }
        PendingIntent add = PendingIntent.getService(this, Integer.MIN_VALUE, createIntent(this, getClass(), newId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, channelId())
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(getRunningText())
                .setContentText(getAddText())
                .setContentIntent(add)
                .setOngoing(true)
                .build();
        notificationManager().notify(getClass().getName(), RUNNING_NOTIFICATION_ID, notification);
    }

    private String channelId() {
        String channelId = getClass().getName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager().createNotificationChannel(
                    new NotificationChannel(channelId, getName(), NotificationManager.IMPORTANCE_LOW));
        }
        return channelId;
    }

    private WindowManager windowManager() {
        return (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }
}
