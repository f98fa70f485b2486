/*
 * Foreground service that draws a draggable floating button over other apps and a hidden remove
 * target, both as WindowManager overlay windows. A single tap or a double tap, chosen by the saved
 * TAP_POSITION, calls SplitScreenService.myInstance.doAction. A long press turns on dragging,
 * which shows the remove target; moving the finger into the zone at the bottom centre hides the
 * button and records false under FLOATING_KEY. The button tint comes from SharedPrefs and is
 * applied again through changeColor, either directly from SettingActivity via mChange or through
 * an ACTION_UPDATE intent. The static running flag links the service to Companion, and onDestroy
 * removes both overlay windows.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.widget.ImageViewCompat;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.activity.SettingActivity;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

/**
 * Implements SettingActivity.changeFloatColor so the settings screen can call changeColor while
 * this service is registered as mChange.
 */
public class Floatingclass extends Service implements SettingActivity.changeFloatColor {
    public View mFloatingView;
    public WindowManager mWindowManager;
    public WindowManager.LayoutParams floatingParams;
    public ImageView collapsedIcon;

    // The remove view and its layout params.
    public View removeView;
    public ImageView removeImg;
    public WindowManager.LayoutParams removeParams;

    /**
     * Filled once in onCreate with the display size and used by the remove hit test and by
     * remove-view placement.
     */
    public Point szWindow = new Point();

    public int screenWidth;
    public int screenHeight;
    public Context mContext;

    // Whether dragging onto the remove view is tracked.
    public boolean dragging = false;

    // These values are used for starting the dragging procedure. It might not begin at the edge of the view so we want
    // smooth dragging.
    public float initialTouchX;
    public float initialTouchY;
    /**
     * Button position captured at ACTION_DOWN; each ACTION_MOVE adds the finger's raw offset to
     * it.
     */
    public int initialX;
    public int initialY;
    /**
     * Remove image size at ACTION_DOWN; inside the remove zone the image grows to 1.5 times this,
     * and ACTION_UP or leaving the zone sets it back.
     */
    public int initialRemoveWidth = 0;
    public int initialRemoveHeight = 0;

    // A boolean to tell whether or not we are over the close view
    public boolean isOverRemove;

    /** The id of the notification the service shows while it runs in the foreground. */
    public static final int notificationId = 1;
    private static final String CHANNEL_ID = "floating_button";
    /**
     * The two actions onStartCommand handles; any other action, or none, leaves the service
     * running unchanged.
     */
    private static final String ACTION_STOP = "Floatingclass.STOP";
    private static final String ACTION_UPDATE = "Floatingclass.UPDATE";
    // True from onCreate to onDestroy.
    private static boolean running;

    /** How the main menu starts, stops and refreshes the floating button. */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the static flag only; the context argument is not read.
         */
        public static boolean isRunning(Context context) {
            return running;
        }

        public static Intent getStartIntent(Context context) {
            return new Intent(context, Floatingclass.class);
        }

        /** Sent to the running service, which stops itself. */
        public static Intent getStopIntent(Context context) {
            return getStartIntent(context).setAction(ACTION_STOP);
        }

        /** A running button takes the saved colour again. */
        public static void updateService(Context context) {
            // Sent only while the flag is set, so this call never starts a stopped service.
            if (running) {
                context.startService(getStartIntent(context).setAction(ACTION_UPDATE));
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent can be null when the system recreates a sticky service, so the action is read
        // only from a non-null intent.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_STOP.equals(action)) {
            stopSelf();
        } else if (ACTION_UPDATE.equals(action)) {
            changeColor();
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /** Started with startForegroundService from API 26, the service posts its notification and goes foreground. */
    private void startForegroundNotification() {
        // Notification channels exist only from API 26, and from then on a notification must name
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_MIN keeps the ongoing notification silent and low in the shade.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.floating), NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_floating_logo)
                .setContentTitle(getString(R.string.floating_running))
                .setOngoing(true)
                .build();
        // From API 34 startForeground must be given a foreground service type, here the
        // special-use type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } else {
            startForeground(notificationId, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private int getStatusBarHeight() {
        // A fixed 25 dp converted to pixels, rounded up; for example density 2.75 gives
        // ceil(68.75) = 69 px.
        return (int)Math.ceil(25 * getApplicationContext().getResources().getDisplayMetrics().density);
    }
    @Override
    public void changeColor() {
        // Uses the getInt overload without a default, unlike onCreate, which passes one.
        int color =  SharedPrefs.getInt(mContext,SharedPrefs.COLOR_KEY);
        ImageViewCompat.setImageTintList(collapsedIcon, ColorStateList.valueOf(color));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("abcd", "onCreate: Service Started");
        mContext=this;
        // Set before the views are built, so Companion.updateService can reach the service from
        // this point.
        running = true;
        // Goes foreground first, since a service started with startForegroundService must call
        // startForeground promptly.
        startForegroundNotification();

        // get screen height, width
         screenWidth = getResources().getDisplayMetrics().widthPixels;
         screenHeight = getResources().getDisplayMetrics().heightPixels;

        // listen for color changes made in the settings
        SettingActivity.mChange = this;

        mFloatingView = LayoutInflater.from(this).inflate(R.layout.raw_floting, null);
        int LAYOUT_FLAG;
        // Overlay windows need TYPE_APPLICATION_OVERLAY from API 26; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // FLAG_NOT_FOCUSABLE lets key input keep going to the app underneath, and WRAP_CONTENT
        // sizes the window to the button.
        floatingParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

        //Specify the view position
        floatingParams.gravity = Gravity.TOP | Gravity.LEFT;        //Initially view will be added to top-left corner
        // These start coordinates, x 0 and y 100 px from the top-left, are the same values the
        // drag code restores when the button reaches the remove zone.
        floatingParams.x = 0;
        floatingParams.y = 100;

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mWindowManager.addView(mFloatingView, floatingParams);
        collapsedIcon = (ImageView) mFloatingView.findViewById(R.id.collapsed_iv);
        // The literal is the tint used when no colour has been saved yet.
        int color =  SharedPrefs.getInt(mContext,SharedPrefs.COLOR_KEY,0xFF545FE1);
        ImageViewCompat.setImageTintList(collapsedIcon, ColorStateList.valueOf(color));


        // Find the remove view and hide it.
        removeView = LayoutInflater.from(this).inflate(R.layout.remove_view, null);
        // Generate the layout params that we will use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // FLAG_LAYOUT_NO_LIMITS lets the remove window be placed partly outside the screen.
        removeParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        // With Gravity.CENTER, the x and y set later are offsets from the screen centre.
        removeParams.gravity = Gravity.CENTER;
        // The remove window is added hidden and shows only during a long-press drag.
        removeView.setVisibility(View.GONE);
        removeImg = (ImageView) removeView.findViewById(R.id.remove_img);
        mWindowManager.addView(removeView, removeParams);

        // Measured after both windows are added; later code reads these sizes and does not measure
        // again.
        mWindowManager.getDefaultDisplay().getSize(szWindow);

        // taps trigger the split action, drags move the floating view
        collapsedIcon.setOnTouchListener(new View.OnTouchListener() {
            // Fed every touch event from onTouch, so tap, double-tap and long-press detection run
            // beside the manual drag handling.
            public GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // TAP_POSITION picks the gesture: 0 acts on a confirmed single tap, 1 on a
                    // double tap, and any other value on neither.
                    int doublePosition = SharedPrefs.getInt(mContext, SharedPrefs.TAP_POSITION, 0);
                    if (doublePosition == 0) {
                        SplitScreenService.myInstance.doAction();
                    }
                    // The result is ignored, since onTouch discards the detector's return value.
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                    // A long press starts the drag onto the remove view, which shows until the finger lifts.
                    dragging = true;
                    removeView.setVisibility(View.VISIBLE);


                }

                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    int doublePosition = SharedPrefs.getInt(mContext, SharedPrefs.TAP_POSITION, 0);
                    if (doublePosition == 1) {
                        SplitScreenService.myInstance.doAction();
                    }
                    return super.onDoubleTap(e);
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) mFloatingView.getLayoutParams();
                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();

                // The detector sees each event before the switch, including the ACTION_DOWN the
                // switch consumes.
                gestureDetector.onTouchEvent(motionEvent);

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        initialX = floatingParams.x;
                        initialY = floatingParams.y;
                        initialTouchX = motionEvent.getRawX();
                        initialTouchY = motionEvent.getRawY();
                        initialRemoveWidth = removeImg.getLayoutParams().width;
                        initialRemoveHeight = removeImg.getLayoutParams().height;
                        // Returning true on ACTION_DOWN keeps the following MOVE and UP events
                        // coming to this listener.
                        return true;
                    case MotionEvent.ACTION_UP:
                        dragging = false;
                        removeView.setVisibility(View.GONE);
                        // Undoes any growth from the remove zone so the next drag starts from the
                        // original size.
                        removeImg.getLayoutParams().height = initialRemoveHeight;
                        removeImg.getLayoutParams().width = initialRemoveWidth;
                        isOverRemove = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Example: button at x 0, finger down at raw 40 and now at raw 140 gives
                        // floatingParams.x = 0 + 100 = 100.
                        floatingParams.x = initialX + (int) (motionEvent.getRawX() - initialTouchX);
                        floatingParams.y = initialY + (int) (motionEvent.getRawY() - initialTouchY);
                        if (dragging) {
                            int x_cord_Destination, y_cord_Destination;
                            // The target point is the bottom centre of the window: half its width
                            // across, its full height down.
                            x_cord_Destination = szWindow.x / 2;
                            y_cord_Destination = szWindow.y;
                            // Example: a 1080-wide window and a 100 x 100 remove image give a zone
                            // of x 390 to 690 and y at least the window height minus 150.
                            if (x >= (x_cord_Destination - (int) (initialRemoveWidth * 1.5)) && x <= (x_cord_Destination + (int) (initialRemoveWidth * 1.5)) && y >= y_cord_Destination - (int) (initialRemoveHeight * 1.5)) {
                                // Example: 1080 x 1920 window, 100 x 100 image and 69 px status
                                // bar give x = (1080 - 150) / 2 = 465 and y = 1920 - (150 + 69) =
                                // 1701.
                                int x_cord_remove = (int) ((szWindow.x - (initialRemoveHeight * 1.5)) / 2);
                                int y_cord_remove = (int) (szWindow.y - ((initialRemoveWidth * 1.5) + getStatusBarHeight()));
                                isOverRemove = true;
                                // The height still equals its start value only on the first move
                                // into the zone, so growth, repositioning and the save happen once
                                // per entry.
                                if (removeImg.getLayoutParams().height == initialRemoveHeight) {
                                    removeImg.getLayoutParams().height = (int) (initialRemoveHeight * 1.5);
                                    removeImg.getLayoutParams().width = (int) (initialRemoveWidth * 1.5);
                                    WindowManager.LayoutParams param_remove = (WindowManager.LayoutParams) removeView.getLayoutParams();
                                    param_remove.x = x_cord_remove;
                                    param_remove.y = y_cord_remove;

                                    mWindowManager.updateViewLayout(removeView, param_remove);
                                    // Records false under FLOATING_KEY the first time the button
                                    // enters the zone during this drag.
                                    SharedPrefs.save(mContext, SharedPrefs.FLOATING_KEY, false);
                                }
                                // Calculate the X and Y coordinates of the view.
                                params.x = x_cord_remove + (Math.abs(removeView.getWidth() - mFloatingView.getWidth())) / 2;
                                params.y = y_cord_remove + (Math.abs(removeView.getHeight() - mFloatingView.getHeight())) / 2;

                                // Over the remove view: hide the floating view and reset its position
                                mFloatingView.setVisibility(View.GONE);
                                // Puts floatingParams back at the start spot, so a later
                                // ACTION_DOWN measures the drag from (0, 100).
                                floatingParams.x = 0;
                                floatingParams.y = 100;
                                mWindowManager.updateViewLayout(mFloatingView, params);
                                // Returns before the common layout update at the end of
                                // ACTION_MOVE.
                                return false;
                            } else {
                                // Outside the zone, the image returns to its start size and the
                                // remove window is placed again.
                                isOverRemove = false;
                                removeImg.getLayoutParams().height = initialRemoveHeight;
                                removeImg.getLayoutParams().width = initialRemoveWidth;
                                WindowManager.LayoutParams param_remove = (WindowManager.LayoutParams) removeView.getLayoutParams();
                                // Example: a 1080-wide window and a 200-wide remove view give
                                // x_remove = 440.
                                int x_remove = (szWindow.x - removeView.getWidth()) / 2;
                                int y_remove = szWindow.y - (removeView.getHeight() + getStatusBarHeight());
                                param_remove.x = x_remove;
                                param_remove.y = y_remove;

                                mWindowManager.updateViewLayout(removeView, param_remove);
                            }
                        }

                        // Update the layout with new X & Y coordinate
                        mWindowManager.updateViewLayout(mFloatingView, params);
                        return true;
                }
                // Actions other than DOWN, UP and MOVE, such as ACTION_CANCEL, are not handled
                // here.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("abcd", "onCreate: Service Destroyed");
        // Cleared so Companion.isRunning reports false and updateService sends no more intents.
        running = false;
        // Colour changes in the settings no longer reach this stopped service.
        SettingActivity.mChange = null;
        // Each window is removed only if its view was created, which covers a service destroyed
        // before onCreate set the view.
        if (mFloatingView != null) {
            mWindowManager.removeView(mFloatingView);
        }
        if (removeView != null) {
            mWindowManager.removeView(removeView);
        }
    }
}
