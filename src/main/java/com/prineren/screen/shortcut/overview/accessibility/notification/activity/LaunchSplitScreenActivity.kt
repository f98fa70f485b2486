/*
 * Opens a chosen app as an adjacent task in the lower half of the screen and lists installed apps
 * to pick from. onCreate loads the apps in a lifecycle coroutine and fills the inline list and a
 * chooser dialog. It then either posts a delayed runnable, when started with the shortcut action,
 * or shows the dialog. launchPackage is the launch path: it may bring the previously opened app
 * back after a delay before starting the chosen one. Each failure ends in finishLaunch, which
 * removes the task.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity

import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.prineren.screen.shortcut.overview.accessibility.notification.R

import unnamed.ActivityLaunchSplitScreenBinding
import unnamed.ActivityRunnable
import unnamed.AppChooserDialog
import unnamed.AppClickListener
import unnamed.AppListAdapter
import unnamed.AppListEvents
import unnamed.AppRepository
import unnamed.DismissListener
import unnamed.LaunchCallback
import unnamed.canResolve

@Suppress("DEPRECATION")
class LaunchSplitScreenActivity : AppCompatActivity(), AppListEvents.AppListListener, LaunchCallback {

    /**
     * Set in onCreate, and launchPackage reads it, so launchPackage must not run before onCreate.
     */
    lateinit var binding: ActivityLaunchSplitScreenBinding
    /**
     * Assigned only inside the onCreate coroutine, so reading it before that coroutine runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterApps: AppListAdapter
    /**
     * Stays null until the coroutine has built the dialog, so onDestroy before then dismisses
     * nothing.
     */
    var appChooserDialog: AppChooserDialog? = null

    companion object {
        /**
         * Intent extra naming the package opened last time, read by launchPackage.
         */
        private const val KEY_LAST_OPENED_APP_PACKAGE_NAME = "key_last_opened_app_package_name"
        private const val ACTION_LAUNCH_FROM_SHORTCUT = "action_launch_from_shortcut"
        private const val RELAUNCH_DELAY_MS = 1_000L

        /**
         * When the chosen package equals the last opened one, the launch is treated as a failure
         * and ends with the error toast.
         */
        fun launchPackage(activity: LaunchSplitScreenActivity, packageName: String) {
            val lastOpenedPackage = activity.intent.getStringExtra(KEY_LAST_OPENED_APP_PACKAGE_NAME)
            if (packageName == lastOpenedPackage) {
                activity.finishLaunch(showError = true)
                return
            }

            var pair: Pair<Intent, ActivityOptions>? = null
            // A blank name or a package with no launch intent leaves pair null, which finishes
            // with the error.
            if (!packageName.isBlank()) {
                val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    // opens the chosen app as a new adjacent task in the lower half of the screen
                    launchIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT
                    )
                    val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
                    val heightPixels = displayMetrics.heightPixels
                    // The bounds cover the lower half of the screen. A 1080x2400 display gives
                    // Rect(0, 1200, 1080, 2400), and integer division puts the top of an odd 2401
                    // height at 1200.
                    val rect = Rect(0, heightPixels / 2, displayMetrics.widthPixels, heightPixels)
                    val options = ActivityOptions.makeBasic().setLaunchBounds(rect)
                    pair = Pair(launchIntent, options)
                }
            }
            if (pair == null) {
                activity.finishLaunch(showError = true)
                return
            }

            val (intent, options) = pair
            if (!activity.canResolve(intent)) {
                activity.finishLaunch(showError = true)
                return
            }

            // Serves only as an existence check: NameNotFoundException gives null, which sends an
            // uninstalled previous app to the chooser branch.
            var applicationInfo: ApplicationInfo? = null
            if (lastOpenedPackage != null) {
                applicationInfo = try {
                    activity.packageManager.getApplicationInfo(lastOpenedPackage, PackageManager.GET_META_DATA)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }

            // a previous app whose launch activity is resizeable is brought back after a delay,
            // otherwise the chooser is shown
            if (lastOpenedPackage != null && applicationInfo != null &&
                (activity.packageManager.getLaunchIntentForPackage(lastOpenedPackage)
                    ?.resolveActivityInfo(activity.packageManager, 0)?.resizeMode
                    ?: ActivityInfo.RESIZE_MODE_UNRESIZEABLE) != ActivityInfo.RESIZE_MODE_UNRESIZEABLE
            ) {
                // Its relaunch runs in a delayed coroutine, so the chosen app at the end of this
                // method starts first. The previous app is reordered to the front about a second
                // later.
                activity.startPreviouslyOpenedApp(lastOpenedPackage, RELAUNCH_DELAY_MS)
                // it finishes with the error when the previous app can't be resolved
                if (activity.isFinishing) return
            } else {
                // Also reached when the previous app's launch intent or activity info is missing,
                // because the elvis default counts it as unresizeable.
                activity.binding.progressBar.visibility = View.GONE
                activity.binding.clAppChooser.visibility = View.VISIBLE
            }
            // The options bundle carries the lower-half launch bounds.
            activity.startActivity(intent, options.toBundle())
        }
    }

    /**
     * finishAndRemoveTask also removes this activity's task, so nothing of it stays in recents.
     */
    fun finishLaunch(showError: Boolean) {
        if (showError) {
            Toast.makeText(this, R.string.unable_to_launch_split_screen, Toast.LENGTH_LONG).show()
        }
        finishAndRemoveTask()
    }

    fun startPreviouslyOpenedApp(packageName: String, delayMs: Long) {
        // Without a launch intent it returns without finishing, leaving this activity open.
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        if (!canResolve(intent)) {
            finishLaunch(true)
            return
        }
        // REORDER_TO_FRONT brings an existing instance of the app's launch activity forward
        // instead of creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // The coroutine belongs to this activity's lifecycle, so destroying the activity before
        // the delay ends cancels both the relaunch and the finish.
        lifecycleScope.launch {
            delay(delayMs)
            startActivity(intent)
            finishLaunch(showError = false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchSplitScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            // Loaded once and shared by the inline list and the dialog list.
            val allApps = AppRepository.loadInstalledApps(packageManager)
            adapterApps = AppListAdapter(allApps, AppClickListener(this@LaunchSplitScreenActivity, 1))

            with(binding.rvApps) {
                layoutManager = LinearLayoutManager(this@LaunchSplitScreenActivity)
                adapter = adapterApps
            }

            val chooserView = LayoutInflater.from(this@LaunchSplitScreenActivity).inflate(R.layout.layout_list_app, null)
            val dialog = AppChooserDialog(this@LaunchSplitScreenActivity).apply {
                setContentView(chooserView)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // With cancel and outside touch disabled, the dialog closes only through ivClose
                // or the dismiss in onDestroy.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }

            val rvAllApps = chooserView.findViewById<RecyclerView>(R.id.rvAllApps)!!
            val ivClose = chooserView.findViewById<ImageView>(R.id.ivClose)!!

            with(rvAllApps) {
                layoutManager = LinearLayoutManager(this@LaunchSplitScreenActivity)
                adapter = AppListAdapter(allApps, AppClickListener(dialog, 0))
            }

            ivClose.setOnClickListener { dialog.dismiss() }
            // Published only after the dialog is fully set up.
            appChooserDialog = dialog

            // A null intent or action falls to the else branch.
            when (intent?.action) {
                ACTION_LAUNCH_FROM_SHORTCUT -> {
                    val handler = Handler(Looper.getMainLooper())
                    // This runs on a main-looper Handler, not on lifecycleScope, so it is not
                    // cancelled when the activity is destroyed.
                    handler.postDelayed(ActivityRunnable(this@LaunchSplitScreenActivity, 7), 1_500L)
                }
                else -> {
                    // The check is true for the freshly built dialog and false when
                    // appChooserDialog is null.
                    if (appChooserDialog?.isShowing == false) {
                        appChooserDialog?.appClickListener = AppClickListener(this@LaunchSplitScreenActivity, 1)
                        appChooserDialog?.dismissListener = DismissListener(this@LaunchSplitScreenActivity, 1)
                        appChooserDialog?.show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismissing a still-showing dialog before super.onDestroy keeps its window from outliving
        // the activity.
        appChooserDialog?.takeIf { it.isShowing }?.dismiss()
        super.onDestroy()
    }
}
