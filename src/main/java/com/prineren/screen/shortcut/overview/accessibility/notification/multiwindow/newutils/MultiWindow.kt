/*
 * Runs a started service that places a draggable floating overlay on screen, with a vertical list
 * of five app icons that can be shown or hidden, and keeps it alive with a foreground
 * notification. onCreate builds the shared window layout params and gets the window manager.
 * onStartCommand reads the "action" extra: start promotes the service to the foreground and then
 * adds the overlay, and both stop actions tear everything down. Dragging the collapse icon writes
 * new offsets into the shared layoutParams. stopFloatingView removes the overlay, closes the
 * windows of five classes through MultiStandOutService, leaves the foreground and stops the
 * service.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.newutils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prineren.screen.shortcut.overview.accessibility.notification.R
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.camerautils.CustomCamera
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.filemanager.FileManagerView
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.services.MultiStandOutService
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.Browser
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.utils.Calculator
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.videoplayer.VideoPlayerView

import unnamed.MultiIconAdapter
import unnamed.Spacer

class MultiWindow : Service() {

    /**
     * Set once in onCreate; floatingView is non-null only between showFloatingView and
     * stopFloatingView.
     */
    private var windowManager: WindowManager? = null
    private var floatingView: View? = null
    private var layoutParams: WindowManager.LayoutParams? = null


    /**
     * Window position and raw touch point captured at ACTION_DOWN; each move adds the finger's
     * travel to this snapshot.
     */
    private var savedX = 0
    private var savedY = 0
    private var touchStartRawX = 0f
    private var touchStartRawY = 0f

    private var ivCollapseIcon: ImageView? = null
    private var ivForegroundIcon: ImageView? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Filled with the display size each time the overlay is added.
     */
    private val displaySize = Point()

    /**
     * Drawable ids for the list, passed to the adapter as this same list instance.
     */
    val iconResIds = ArrayList<Int>()


    /**
     * Returns null, so clients cannot bind; the service only works through startService intents.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()

        // Insertion order sets the row order: calculator, camera, browser, file manager, video
        // player.
        iconResIds.add(R.drawable.ic_calc)
        iconResIds.add(R.drawable.ic_camera)
        iconResIds.add(R.drawable.ic_chrome_browser)
        iconResIds.add(R.drawable.ic_file_manager)
        iconResIds.add(R.drawable.ic_video_player)


        // API 26 and above requires TYPE_APPLICATION_OVERLAY for overlays; older releases use
        // TYPE_PHONE.
        val layoutFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            WindowManager.LayoutParams.TYPE_PHONE

        // FLAG_NOT_FOCUSABLE leaves key and input focus with the app underneath, and WRAP_CONTENT
        // sizes the window to the view, so it shrinks when the list is hidden.
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            layoutFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            // With START|TOP gravity, x and y are pixel offsets from the top-left corner, so drag
            // deltas can be added to them directly.
            gravity = Gravity.START or Gravity.TOP
        }

        layoutParams!!.x = 0
        layoutParams!!.y = 250

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a sticky restart, becomes "nothing", which matches no branch, so
        // nothing is shown.
        val action = intent?.getStringExtra("action") ?: "nothing"
        try {
            when (action) {
                ACTION_START -> {
                    // The service is promoted to the foreground before the overlay is added.
                    startForegroundNotification()
                    showFloatingView()
                }
                ACTION_STOP_FROM_NOTIFICATION -> {
                    // Only the notification path sends BROADCAST_SERVICE_STOPPED; the UI stop path
                    // skips it.
                    sendBroadcast(Intent(BROADCAST_SERVICE_STOPPED))
                    stopFloatingView()
                }
                ACTION_STOP_FROM_UI -> {
                    stopFloatingView()
                }
            }
        } catch (e: Exception) {
            // Any exception in these branches returns START_NOT_STICKY, so the system will not
            // recreate the service; otherwise it returns START_STICKY.
            return START_NOT_STICKY
        }
        return START_STICKY
    }



    companion object {
        /**
         * Passed as the foreground service type on API 29 to 33.
         */
        const val DEFAULT_FLAGS = 0

        private const val ACTION_START = "MultiWindow.START"
        private const val ACTION_STOP_FROM_UI = "MultiWindow.STOP"
        private const val ACTION_STOP_FROM_NOTIFICATION = "MultiWindow.ACTION_STOP_FROM_NOTIFICATION"
        private const val BROADCAST_SERVICE_STOPPED = "MultiWindow.BROADCAST_SERVICE_STOPPED"
        private const val NOTIFICATION_CHANNEL_ID = "ANDROID_CHANNEL_ID"
        /**
         * The same id is used for startForeground.
         */
        const val NOTIFICATION_ID = 2
    }

    fun showFloatingView() {
        // Without the overlay permission the service tears itself down instead of adding the view.
        if (!Settings.canDrawOverlays(this)) {
            stopFloatingView()
            return
        }
        val inflater = LayoutInflater.from(this)
        // Inflated with no parent because the window manager becomes its parent in addView.
        floatingView = inflater.inflate(R.layout.raw_multi_floting, null)

        windowManager?.apply {
            addView(floatingView, layoutParams)
            defaultDisplay.getSize(displaySize)
        }




        recyclerView = floatingView?.findViewById<RecyclerView>(R.id.rv_multi)
        ivCollapseIcon = floatingView?.findViewById<ImageView>(R.id.collapsed_iv)
        ivForegroundIcon = floatingView?.findViewById<ImageView>(R.id.iv_foreground)


        val layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)

        recyclerView?.layoutManager=layoutManager

        val list=iconResIds
        val spacer= Spacer(this,5)

        val adapter=MultiIconAdapter()
        adapter.context=this
        adapter.icons=list
        adapter.spacer=spacer
        // The adapter receives this Context, the icon list and a Spacer built with 5.
        recyclerView?.adapter=adapter

        // A single tap toggles the icon list and swaps the foreground icon
        val gestureDetector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                // This fires only after the double-tap timeout, so a drag or a double tap does not
                // toggle the list. If the list is visible it becomes GONE and the icon becomes
                // ic_vertical; otherwise the list is shown and the icon becomes ic_horizontal.
                override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                    if (recyclerView!!.visibility == View.VISIBLE) {
                        recyclerView!!.visibility = View.GONE
                        ivForegroundIcon!!.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@MultiWindow,
                                R.drawable.ic_vertical
                            )
                        )
                    } else {
                        recyclerView!!.visibility = View.VISIBLE
                        ivForegroundIcon!!.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@MultiWindow,
                                R.drawable.ic_horizontal
                            )
                        )
                    }
                    // The return value is ignored because the result of onTouchEvent is not used.
                    return false
                }
            })

        ivCollapseIcon?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val params = floatingView!!.layoutParams as WindowManager.LayoutParams

                // Every event is fed to the detector first, so taps are still recognised even
                // though DOWN and MOVE are consumed below.
                gestureDetector.onTouchEvent(event)

                when (event.action) {
                    // Returning true on DOWN is what keeps MOVE events coming to this listener.
                    MotionEvent.ACTION_DOWN -> {
                        savedX = layoutParams!!.x
                        savedY = layoutParams!!.y

                        touchStartRawX = event.rawX
                        touchStartRawY = event.rawY
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Raw screen coordinates are used because the view itself moves. Example:
                        // savedX 0 and DOWN at rawX 100, then a move to rawX 160, gives x = 60;
                        // savedY 250 with rawY going from 400 to 350 gives y = 200.
                        layoutParams!!.x = savedX + (event.rawX - touchStartRawX).toInt()
                        layoutParams!!.y = savedY + (event.rawY - touchStartRawY).toInt()

                        windowManager!!.updateViewLayout(floatingView, params)
                        return true
                    }
                    else -> return false
                }
            }

        })

    }

    fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_MIN, no sound and no lights keep the channel silent. Creating a channel
            // whose id already exists does not duplicate it.
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.multi), NotificationManager.IMPORTANCE_MIN)
            channel.setSound(null, null)
            channel.enableLights(false)
            channel.lightColor = ContextCompat.getColor(this, R.color.colorPrimary)
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // The stop button sends this service a new start intent, which onStartCommand handles as
        // ACTION_STOP_FROM_NOTIFICATION.
        val stopIntent = Intent(this, MultiWindow::class.java).apply {
            putExtra("action", ACTION_STOP_FROM_NOTIFICATION)
        }
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with request code
        // 0; FLAG_IMMUTABLE is required from API 31.
        val pendingIntent =
            PendingIntent.getService(
                this, 0, stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val builder = NotificationCompat.Builder(
            this, NOTIFICATION_CHANNEL_ID
        )
        // An ongoing notification cannot be swiped away by the user.
        builder.setOngoing(true)
        builder.setSmallIcon(R.drawable.ic_floating_logo)
        builder.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
        builder.setContentTitle(getString(R.string.multi))
        // Priority applies only before API 26; from then on, channel importance governs.
        builder.setPriority(Notification.PRIORITY_MIN)
        builder.setCategory("service")
        builder.setSound(null)
        builder.setVibrate(null)
        builder.addAction(
            NotificationCompat.Action(
                R.drawable.ic_stop_service,
                getString(R.string.disable),
                pendingIntent
            )
        )
        val notification: Notification = builder.build()
        // API 34 and above needs an explicit type such as SPECIAL_USE; on older versions the type
        // is 0.
        val foregroundServiceTypeInFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        } else {
            DEFAULT_FLAGS
        }
        // The three-argument overload exists from API 29, and on API 29 to 33 it gets type 0.
        // Below API 29 the two-argument form is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                NOTIFICATION_ID,
                notification,
                foregroundServiceTypeInFlags
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                NOTIFICATION_ID,
                notification,
                foregroundServiceTypeInFlags
            )
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    fun stopFloatingView() {
        try {
            // The parent check skips removeView when the view is not attached. Any exception is
            // swallowed so that the cleanup below still runs.
            if (floatingView != null && windowManager != null) {
                if (floatingView!!.parent != null) {
                    windowManager!!.removeView(floatingView)
                }
                // Clearing the reference makes a repeated stop skip removal, and the next show
                // inflates a fresh view.
                floatingView = null
            }
        } catch (ignored: Exception) {
        }
        // One closeAll call per window class, which is the same five kinds as the icons.
        MultiStandOutService.closeAll(applicationContext, CustomCamera::class.java)
        MultiStandOutService.closeAll(applicationContext, Browser::class.java)
        MultiStandOutService.closeAll(applicationContext, Calculator::class.java)
        MultiStandOutService.closeAll(applicationContext, FileManagerView::class.java)
        MultiStandOutService.closeAll(applicationContext, VideoPlayerView::class.java)

        // when(true) takes the first true condition. For example, SDK 30 fails the first test and
        // passes the second, so it calls stopForeground(true); below API 26 nothing is called.
        when (true) {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
            }
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) -> {
                stopForeground(true)
            }
            else -> {}
        }
        // Reached from every stop path, including a denied overlay permission in showFloatingView.
        stopSelf()
    }

    /**
     * Matches running services by this class's name. From API 26, getRunningServices returns only
     * the caller's own services, which is enough for this check.
     */
    object ServiceStatusChecker {
        @JvmStatic
        fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE means the result count is not capped.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (MultiWindow::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }
    }

}
