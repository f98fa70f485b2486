/*
 * Main menu screen that starts and stops two background services, the one behind Floatingclass and
 * MultiWindow, and opens the app's other screens. onCreate inflates and checks the layout, builds
 * the binding and permission requesters, sends most clicks to onClick, and may restart services
 * whose stored flags say they were on. Requests to turn a service on pass through
 * runWithPermissions: it builds a dialog for the first missing overlay, accessibility or
 * auto-start condition, and otherwise runs the given action. Switch state lives in each switch
 * ImageView's tag ("on"/"off") and feature-row state in each row's tag ("start"/"stop");
 * refreshState keeps both in step with a shared preferences file on create and on every resume. A
 * broadcast receiver, registered only between onResume and onPause, turns the multi-window switch
 * off when that service reports it stopped.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.newutils.MultiWindow;
import com.prineren.screen.shortcut.overview.accessibility.notification.service.Floatingclass;
import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AccessibilityChecker;
import unnamed.ActivityRunnable;
import unnamed.AutoStartDialog;
import unnamed.BaseActivity;
import kotlin.jvm.functions.Function0;
import androidx.core.content.ContextCompat;
import unnamed.DeferredAction;
import kotlin.Unit;
import unnamed.FloatingServiceToggleAction;
import unnamed.GalleryPermissionCallback;
import unnamed.IndexedClickListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MainMenuBinding;
import unnamed.MediaDeniedAction;
import unnamed.MediaPermissionRequester;
import unnamed.MediaPermissionUtils;
import unnamed.MultiWindowToggleAction;
import unnamed.NoOpAction;
import unnamed.NotificationDeniedAction;
import unnamed.NotificationGrantedAction;
import unnamed.NotificationPermissionCallback;
import unnamed.NotificationPermissionRequester;
import unnamed.PermanentDenialHandler;
import unnamed.PermissionCallbackAdapter;
import unnamed.PermissionChecker;
import unnamed.PermissionDialog;
import unnamed.PermissionDialogCallback;
import unnamed.PermissionResult;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;
import unnamed.PrefsReader;
import unnamed.RateDialogListener;
import unnamed.SettingsStore;
import unnamed.ShortcutDialogFragment;
import unnamed.ViewBinder;
import unnamed.ViewClickListener;
import kotlin.NoWhenBranchMatchedException;

/**
 * Implements View.OnClickListener so that one onClick handles most views, matched by identity.
 * Implements NotificationPermissionCallback so other code can ask it to request notification
 * permission or to handle an exit request. Every read of binding is guarded by a null check that
 * calls Intrinsics.throwUninitializedPropertyAccessException with "bd". That call always throws,
 * so the throw null after it never runs. onCreate must therefore assign binding before any other
 * method here touches a view.
 */
public final class MainMenuActivity extends BaseActivity implements View.OnClickListener, NotificationPermissionCallback {
    /**
     * Static reference to the most recently created instance, assigned in onCreate. The
     * appearance-reset block in onCreate saves preferences through it. Nothing in this class
     * clears it.
     */
    public static MainMenuActivity instance;
    /**
     * Holds the root and the twelve views that onCreate found and kept. It stays null until every
     * required view in the layout has been found.
     */
    public MainMenuBinding binding;
    /**
     * Built in onCreate with the permission list from MediaPermissionUtils. Its denial handlers
     * are set once there, and its onGranted is replaced on each gallery tap just before request.
     */
    public MediaPermissionRequester mediaPermissionRequester;
    /**
     * Only created when the system is API 33 or later, so on older systems it stays null.
     */
    public NotificationPermissionRequester notificationPermissionRequester;
    /**
     * uptimeMillis of the most recent onClick call, including calls that were ignored. It starts
     * at 0, so the first click passes the 500 ms check unless the device has been up for 500 ms or
     * less.
     */
    public long lastClickTime;
    /**
     * Reacts only while the activity is resumed, because onResume registers it and onPause removes
     * it. On receipt it sets the multi-window switch image and tag to off and leaves every
     * preference untouched.
     */
    public final BroadcastReceiver multiWindowReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            MainMenuActivity mainMenuActivity = MainMenuActivity.this;
            MainMenuBinding binding = mainMenuActivity.binding;
            if (binding == null) {
                // Reached only if a broadcast arrived before onCreate set binding. Registration
                // happens in onResume, which follows onCreate, so in the normal lifecycle binding
                // is already set here.
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            // Changes only the switch. The next refreshState writes "Off" to
            // isMultiWindowServiceOn if the service is not running and overlays are checked at
            // that point.
            mainMenuActivity.setSwitchOff(binding.imageView24);
        }
    };

    @Override
    public final void requestNotificationPermission(PermissionResult permissionResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionChecker.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) {
            NotificationPermissionRequester notificationPermissionRequester = this.notificationPermissionRequester;
            // The SDK check above already excludes pre-33 systems, where the requester is null.
            // This check also covers a call that arrives before onCreate has run.
            if (notificationPermissionRequester != null) {
                notificationPermissionRequester.request();
            }
        }
    }

    @Override
    public final void onExitRequested() {
        com.zipoapps.premiumhelper.e.C.getClass();
        com.zipoapps.premiumhelper.e premiumHelper = com.zipoapps.premiumhelper.e.a.a();
        com.zipoapps.premiumhelper.ui.rate.f rateHelper = premiumHelper.o;
        rateHelper.getClass();
        SettingsStore.Param.BooleanParam rateEnabledParam = SettingsStore.RATE_US_ENABLED;
        SettingsStore settingsStore = rateHelper.a_5;
        // getBoolean returns a boxed Boolean, and booleanValue unboxes it, so a null result would
        // throw NullPointerException here.
        boolean rateEnabled = settingsStore.getBoolean(rateEnabledParam).booleanValue();
        // Stays false whenever the rating dialog is shown, so the activity is not finished by this
        // method on that path.
        boolean shouldFinish = false;
        boolean showRate;
        if (rateEnabled) {
            com.zipoapps.premiumhelper.ui.rate.f.b rateMode = settingsStore.get(SettingsStore.RATE_US_MODE);
            showRate = true;
            // The mode picks the result. VALIDATE_INTENT shows the dialog only when the stored
            // rate_intent equals "positive"; a missing value reads as "" and gives false. ALL
            // keeps true, and NONE clears it. Example: mode VALIDATE_INTENT with rate_intent
            // "negative" gives showRate false, so control goes to the exit call, whose result may
            // finish the activity.
            switch (rateMode) {
                case VALIDATE_INTENT:
                    // areEqual is a null-safe equals, so only the exact lowercase string
                    // "positive" counts as a match.
                    showRate = Intrinsics.areEqual(PrefsReader.Companion.getString(rateHelper.b_3, "rate_intent", ""), "positive");
                    break;
                case ALL:
                    break;
                case NONE:
                    showRate = false;
                    break;
                default:
                    // Any mode value outside the three listed cases throws instead of quietly
                    // choosing a branch.
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            showRate = false;
        }
        if (showRate) {
            // The listener gets both this activity and the helper instance. shouldFinish is left
            // false, so nothing after this finishes the activity.
            com.zipoapps.premiumhelper.ui.rate.f.d(this, new RateDialogListener(this, premiumHelper));
        } else {
            // The returned boolean is the only input to the finish decision below.
            shouldFinish = premiumHelper.z.i(this);
        }
        if (shouldFinish) {
            finish();
        }
    }

    /**
     * The tag, not the drawable, is the state that other code reads. toggleFloatingService and
     * toggleMultiWindow compare the tag with "off", so any other tag, null included, takes their
     * turn-off path.
     */
    public final void setSwitchOff(ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_off));
        imageView.setTag("off");
    }

    /**
     * Turning on goes through runWithPermissions with needAccessibility true, so the action runs
     * only after the overlay, accessibility and auto-start checks all pass. This method changes
     * neither the switch nor SERVICE_STATUS on that path. Turning off needs no permission. It sets
     * the switch off, dims the feature rows, clears SERVICE_STATUS, and sends a stop intent only
     * when the service reports it is running.
     */
    public final void toggleFloatingService() {
        MainMenuBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        // The tag was set by refreshState during onCreate, before any click can be handled, so it
        // holds "on" or "off" here.
        if (Intrinsics.areEqual(binding.imageView6.getTag(), "off")) {
            // FloatingServiceToggleAction with argument 2 is handed over unrun. If a check fails,
            // the dialog for that check is built and this tap starts nothing.
            runWithPermissions(true, new FloatingServiceToggleAction(this, 2));
        } else {
            MainMenuBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            setSwitchOff(binding2.imageView6);
            // Tags the trigger, floating and shortcut rows "stop" at 0.4 alpha, so their onClick
            // branches ignore taps until something sets "start" again.
            setButtonState("stop", 0.4F);
            // refreshState reads SERVICE_STATUS, so clearing it keeps the switch off and the rows
            // dimmed after the next resume as well. apply updates the in-memory value at once and
            // writes to disk in the background.
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit()
                    .putBoolean("SERVICE_STATUS", false).apply();
            // A tap on a service that is already stopped changes only the UI and the preference.
            if (Floatingclass.Companion.isRunning(this)) {
                startService(Floatingclass.Companion.getStopIntent(this));
            }
        }
    }

    /**
     * Toggles the MultiWindow service by the imageView24 tag and does no permission checks of its
     * own. The multi-window branches in onClick do not call it directly; they pass a
     * MultiWindowToggleAction through runWithPermissions. Starting sends MultiWindow.START only if
     * the service is not already running. Stopping sends MultiWindow.STOP only if it is running,
     * then resets a set of per-feature preference flags and counters either way.
     */
    public final void toggleMultiWindow() {
        MainMenuBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        if (Intrinsics.areEqual(binding.imageView24.getTag(), "off")) {
            // This guard avoids a second start intent when the service is already up. The switch
            // is set on in both cases.
            if (!MultiWindow.ServiceStatusChecker.isServiceRunning(this)) {
                // The command travels in the "action" extra, not in Intent.setAction.
                // MultiWindow.START and MultiWindow.STOP are the two values sent from this class.
                Intent intent = new Intent(this, MultiWindow.class);
                intent.putExtra("action", "MultiWindow.START");
                // From API 26 the service is started as a foreground service; below that,
                // plain startService is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, intent);
                } else {
                    startService(intent);
                }
            }
            MainMenuBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            // The switch is set on right after the start request without waiting for the service.
            // refreshState later shows the real state from MultiWindow.ServiceStatusChecker.isServiceRunning.
            setSwitchOn(binding2.imageView24);
        } else {
            // A stop is sent only when the service reports it is running. The preference resets
            // below happen whether or not a stop was sent.
            if (MultiWindow.ServiceStatusChecker.isServiceRunning(this)) {
                Intent intent = new Intent(this, MultiWindow.class);
                intent.putExtra("action", "MultiWindow.STOP");
                startService(intent);
            }
            MainMenuBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            setSwitchOff(binding2.imageView24);
            // Resets per-feature state kept in the shared preferences file. Each *_COUNT, *_SCREEN
            // and CAMERA_HIDE boolean becomes false, and the counters saved through SharedPrefs
            // become 0. Each edit is applied on its own: apply updates the in-memory map at once
            // and writes to disk in the background.
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit()
                    .putBoolean("MULTI_WINDOW", false).apply();
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit()
                    .putBoolean("CAMERA_COUNT", false).apply();
            SharedPrefs.save(this, "CALCULATOR_COUNT", 0);
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit().putBoolean("CALC_SCREEN", false)
                    .apply();
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit().putBoolean("CAMERA_HIDE", false)
                    .apply();
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit().putBoolean("CALC_SCREEN", false)
                    .apply();
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit()
                    .putBoolean("BROWSER_COUNT", false).apply();
            SharedPrefs.save(this, "BROWSER", 0);
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit()
                    .putBoolean("BROWSER_SCREEN", false).apply();
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit().putBoolean("FILE_COUNT", false)
                    .apply();
            SharedPrefs.save(this, "FILE", 0);
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit().putBoolean("FILE_SCREEN", false)
                    .apply();
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit().putBoolean("VIDEO_COUNT", false)
                    .apply();
            SharedPrefs.save(this, "VIDEO", 0);
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit()
                    .putBoolean("VIDEO_SCREEN", false).apply();
            SharedPrefs.save(this, "CAMERA", 0);
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit()
                    .putBoolean("CAMERA_COUNT", false).apply();
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit().putBoolean("CAMERA_HIDE", false)
                    .apply();
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit()
                    .putBoolean("CAMERA_SCREEN", false).apply();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 222 && AccessibilityChecker.isServiceEnabled(this)) {
            MainMenuBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            setSwitchOn(binding.imageView6);
            setButtonState("start", 1.0F);
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Example: previous call at 10000 ms and this one at 10450 ms gives 450, so the tap is
        // dropped. At 10600 ms it gives 600 and the tap proceeds. Exactly 500 is dropped too.
        long elapsed = SystemClock.uptimeMillis() - this.lastClickTime;
        this.lastClickTime = SystemClock.uptimeMillis();
        if (elapsed <= 500L) {
            return;
        }
        MainMenuBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        // The multi-window switch and the clMultiWindow row take the same path. needAccessibility
        // is false, so only the overlay and auto-start checks apply.
        if (view.equals(binding.imageView24)) {
            runWithPermissions(false, new MultiWindowToggleAction(this, 2));
            return;
        }
        MainMenuBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        // The floating switch and the clEnable row both call toggleFloatingService. That method
        // applies its permission checks only when turning the service on.
        if (view.equals(binding2.imageView6)) {
            toggleFloatingService();
            return;
        }
        MainMenuBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        if (view.equals(binding3.clEnable)) {
            toggleFloatingService();
            return;
        }
        MainMenuBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        if (view.equals(binding4.clTriggers)) {
            MainMenuBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            // The "start" tag comes from setButtonState, so this row opens TriggersActivity only
            // while the rows are in the "start" state; under "stop" the tap is ignored. After
            // launching, the row is disabled, which blocks another launch from it. It is enabled
            // again when setButtonsEnabled runs, from refreshState when SERVICE_STATUS is true or
            // from onCreate when accessibility is enabled.
            if (Intrinsics.areEqual(binding5.clTriggers.getTag(), "start")) {
                Intent intent = new Intent(this, TriggersActivity.class);
                intent.putExtra("from", "back");
                startActivity(intent);
                MainMenuBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bd");
                    throw null;
                }
                binding6.clTriggers.setEnabled(false);
            }
            return;
        }
        MainMenuBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        if (view.equals(binding7.clFloating)) {
            MainMenuBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            // Uses the same "start" check as the triggers row, plus a second one. SettingActivity
            // opens with from=floating only when overlay permission is granted. Without it, the
            // overlay PermissionDialog is built with callback index 0, the same pair
            // runWithPermissions uses for missing overlays.
            if (Intrinsics.areEqual(binding8.clFloating.getTag(), "start")) {
                if (Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(this, SettingActivity.class);
                    intent.putExtra("from", "floating");
                    startActivity(intent);
                    MainMenuBinding binding9 = this.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bd");
                        throw null;
                    }
                    binding9.clFloating.setEnabled(false);
                } else {
                    new PermissionDialog(this, R.string.stamp_camera_display_description, null,
                            new PermissionDialogCallback(this, 0));
                }
            }
            return;
        }
        MainMenuBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        if (view.equals(binding9.clDualBrowser)) {
            return;
        }
        MainMenuBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        if (view.equals(binding10.clDualShort)) {
            MainMenuBinding binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            // The row is disabled before the dialog opens, so another tap during the 1000 ms delay
            // does nothing. The delayed task then posts ActivityRunnable with argument 7 to the UI
            // thread.
            if (Intrinsics.areEqual(binding11.clDualShort.getTag(), "start")) {
                MainMenuBinding binding12 = this.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bd");
                    throw null;
                }
                binding12.clDualShort.setEnabled(false);
                Bundle bundle = new Bundle();
                // The fragment gets an empty Bundle as arguments and is shown under the tag
                // "SHORTCUT".
                ShortcutDialogFragment shortcutDialogFragment = new ShortcutDialogFragment();
                shortcutDialogFragment.setArguments(bundle);
                shortcutDialogFragment.show(getSupportFragmentManager(), "SHORTCUT");
                // TimerTask runs on the Timer's background thread, so the follow-up must be posted
                // to the UI thread with runOnUiThread. The timer then ends its thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public final void run() {
                        Activity activity = MainMenuActivity.this;
                        activity.runOnUiThread(new ActivityRunnable(activity, 7));
                        // Cancelling inside the task stops the Timer after its only run, so its
                        // thread can end. Nothing else holds a reference to the timer.
                        timer.cancel();
                    }
                }, 1000L);
            }
            return;
        }
        MainMenuBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        if (view.equals(binding13.clMultiWindow)) {
            runWithPermissions(false, new MultiWindowToggleAction(this, 2));
            return;
        }
        MainMenuBinding binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        // Opens PHSettingsActivity. The two support email strings from resources go in as the
        // first two constructor arguments, every other argument is null except one true flag, and
        // the Bundle returned by a() becomes the intent extras.
        if (view.equals(binding15.clSettings)) {
            String supportEmail = getString(R.string.ph_support_email);
            Intrinsics.checkNotNullExpressionValue(supportEmail, "getString(...)");
            String supportEmailVip = getString(R.string.ph_support_email_vip);
            Intrinsics.checkNotNullExpressionValue(supportEmailVip, "getString(...)");
            com.zipoapps.premiumhelper.ui.settings.a builder = new com.zipoapps.premiumhelper.ui.settings.a(supportEmail,
                    supportEmailVip, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, true, null);
            com.zipoapps.premiumhelper.d.a().getClass();
            Intent intent = new Intent(this, PHSettingsActivity.class);
            intent.putExtras(builder.a());
            startActivity(intent);
            return;
        }
        MainMenuBinding binding16 = this.binding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        // With media permission, opens MyPhotosActivity. Without it, a GalleryPermissionCallback
        // replaces onGranted before request, so it is in place when the result comes back. The
        // onDenied and onPermanentlyDenied handlers set in onCreate stay as they were.
        if (view.equals(binding16.ivGallery)) {
            if (MediaPermissionUtils.hasPermissions(this)) {
                Intent intent = new Intent(this, MyPhotosActivity.class);
                // An existing MyPhotosActivity on top of the stack is reused rather than stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                MediaPermissionRequester mediaPermissionRequester = this.mediaPermissionRequester;
                if (mediaPermissionRequester == null) {
                    // The name passed to the exception differs from the field name; it is only the
                    // text of the error.
                    Intrinsics.throwUninitializedPropertyAccessException("permissionRequesterMedia");
                    throw null;
                }
                mediaPermissionRequester.onGranted = new GalleryPermissionCallback(this);
                mediaPermissionRequester.request();
            }
            return;
        }
        MainMenuBinding binding17 = this.binding;
        if (binding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        // After the helper call, the share icon is disabled at once and a DeferredAction with
        // argument 11 is posted to the main looper 1250 ms later. setButtonsEnabled also enables
        // ivShare again when it runs.
        if (view.equals(binding17.ivShare)) {
            com.zipoapps.premiumhelper.d.a.a(this);
            MainMenuBinding binding18 = this.binding;
            if (binding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            binding18.ivShare.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(this, 11), 1250L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Starts at 1. It drops to resetDone only when the background color check finds nothing to
        // reset. It decides whether Floatingclass.Companion.updateService runs in the reset block.
        int needsRestart = 1;
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_main_menu, null, false);
        // Each lookup records its id so that the first missing view can be reported below.
        int i = R.id.banner;
        if (ViewBinder.findView(R.id.banner, viewInflate) != null) {
            i = R.id.cl_dual_browser;
            ConstraintLayout clDualBrowser = (ConstraintLayout) ViewBinder.findView(R.id.cl_dual_browser, viewInflate);
            if (clDualBrowser != null) {
                i = R.id.cl_dual_short;
                ConstraintLayout clDualShort = (ConstraintLayout) ViewBinder.findView(R.id.cl_dual_short, viewInflate);
                if (clDualShort != null) {
                    i = R.id.cl_enable;
                    ConstraintLayout clEnable = (ConstraintLayout) ViewBinder.findView(R.id.cl_enable, viewInflate);
                    if (clEnable != null) {
                        i = R.id.cl_floating;
                        ConstraintLayout clFloating = (ConstraintLayout) ViewBinder.findView(R.id.cl_floating, viewInflate);
                        if (clFloating != null) {
                            i = R.id.cl_multi_window;
                            ConstraintLayout clMultiWindow = (ConstraintLayout) ViewBinder.findView(R.id.cl_multi_window, viewInflate);
                            if (clMultiWindow != null) {
                                i = R.id.cl_settings;
                                ConstraintLayout clSettings = (ConstraintLayout) ViewBinder.findView(R.id.cl_settings, viewInflate);
                                if (clSettings != null) {
                                    i = R.id.cl_triggers;
                                    ConstraintLayout clTriggers = (ConstraintLayout) ViewBinder.findView(R.id.cl_triggers, viewInflate);
                                    if (clTriggers != null) {
                                        i = R.id.constraintLayout;
                                        if (ViewBinder.findView(R.id.constraintLayout, viewInflate) != null) {
                                            i = R.id.guideline2;
                                            if (ViewBinder.findView(R.id.guideline2, viewInflate) != null) {
                                                i = R.id.guideline3;
                                                if (ViewBinder.findView(R.id.guideline3, viewInflate) != null) {
                                                    i = R.id.guideline5;
                                                    if (ViewBinder.findView(R.id.guideline5, viewInflate) != null) {
                                                        i = R.id.guideline6;
                                                        if (ViewBinder.findView(R.id.guideline6, viewInflate) != null) {
                                                            i = R.id.imageView11;
                                                            if (ViewBinder.findView(R.id.imageView11, viewInflate) != null) {
                                                                i = R.id.imageView12;
                                                                if (ViewBinder.findView(R.id.imageView12, viewInflate) != null) {
                                                                    i = R.id.imageView15;
                                                                    if (ViewBinder.findView(R.id.imageView15, viewInflate) != null) {
                                                                        i = R.id.imageView16;
                                                                        if (ViewBinder.findView(R.id.imageView16, viewInflate) != null) {
                                                                            i = R.id.imageView19;
                                                                            if (ViewBinder.findView(R.id.imageView19, viewInflate) != null) {
                                                                                i = R.id.imageView20;
                                                                                if (ViewBinder.findView(R.id.imageView20, viewInflate) != null) {
                                                                                    i = R.id.imageView21;
                                                                                    if (ViewBinder.findView(R.id.imageView21, viewInflate) != null) {
                                                                                        i = R.id.imageView22;
                                                                                        if (ViewBinder.findView(R.id.imageView22, viewInflate) != null) {
                                                                                            i = R.id.imageView23;
                                                                                            if (ViewBinder.findView(R.id.imageView23, viewInflate) != null) {
                                                                                                i = R.id.imageView24;
                                                                                                ImageView multiWindowSwitch = (ImageView) ViewBinder.findView(R.id.imageView24, viewInflate);
                                                                                                if (multiWindowSwitch != null) {
                                                                                                    i = R.id.imageView3;
                                                                                                    if (ViewBinder.findView(R.id.imageView3, viewInflate) != null) {
                                                                                                        i = R.id.imageView5;
                                                                                                        if (ViewBinder.findView(R.id.imageView5, viewInflate) != null) {
                                                                                                            i = R.id.imageView6;
                                                                                                            ImageView floatingSwitch = (ImageView) ViewBinder.findView(R.id.imageView6, viewInflate);
                                                                                                            if (floatingSwitch != null) {
                                                                                                                i = R.id.imageView7;
                                                                                                                if (ViewBinder.findView(R.id.imageView7, viewInflate) != null) {
                                                                                                                    i = R.id.imageView8;
                                                                                                                    if (ViewBinder.findView(R.id.imageView8, viewInflate) != null) {
                                                                                                                        i = R.id.iv_gallery;
                                                                                                                        ImageView ivGallery = (ImageView) ViewBinder.findView(R.id.iv_gallery, viewInflate);
                                                                                                                        if (ivGallery != null) {
                                                                                                                            i = R.id.iv_remove;
                                                                                                                            ImageView ivRemove = (ImageView) ViewBinder.findView(R.id.iv_remove, viewInflate);
                                                                                                                            if (ivRemove != null) {
                                                                                                                                i = R.id.iv_share;
                                                                                                                                ImageView ivShare = (ImageView) ViewBinder.findView(R.id.iv_share, viewInflate);
                                                                                                                                if (ivShare != null) {
                                                                                                                                    i = R.id.llNoClick;
                                                                                                                                    if (ViewBinder.findView(R.id.llNoClick, viewInflate) != null) {
                                                                                                                                        i = R.id.textView10;
                                                                                                                                        if (ViewBinder.findView(R.id.textView10, viewInflate) != null) {
                                                                                                                                            i = R.id.textView11;
                                                                                                                                            if (ViewBinder.findView(R.id.textView11, viewInflate) != null) {
                                                                                                                                                i = R.id.textView2;
                                                                                                                                                if (ViewBinder.findView(R.id.textView2, viewInflate) != null) {
                                                                                                                                                    i = R.id.textView3;
                                                                                                                                                    if (ViewBinder.findView(R.id.textView3, viewInflate) != null) {
                                                                                                                                                        i = R.id.textView4;
                                                                                                                                                        if (ViewBinder.findView(R.id.textView4, viewInflate) != null) {
                                                                                                                                                            i = R.id.textView6;
                                                                                                                                                            if (ViewBinder.findView(R.id.textView6, viewInflate) != null) {
                                                                                                                                                                i = R.id.textView8;
                                                                                                                                                                if (ViewBinder.findView(R.id.textView8, viewInflate) != null) {
                                                                                                                                                                    i = R.id.textView9;
                                                                                                                                                                    if (ViewBinder.findView(R.id.textView9, viewInflate) != null) {
                                                                                                                                                                        // The cast assumes the layout root is a
                                                                                                                                                                        // ConstraintLayout. Any other root type would throw
                                                                                                                                                                        // ClassCastException here.
                                                                                                                                                                        ConstraintLayout root = (ConstraintLayout) viewInflate;
                                                                                                                                                                        this.binding = new MainMenuBinding(root, clDualBrowser, clDualShort, clEnable, clFloating, clMultiWindow, clSettings, clTriggers, multiWindowSwitch, floatingSwitch, ivGallery, ivRemove, ivShare);
                                                                                                                                                                        setContentView(root);
                                                                                                                                                                        // Sets up the media requester. Denials go through a
                                                                                                                                                                        // PermissionCallbackAdapter wrapping
                                                                                                                                                                        // MediaDeniedAction, and permanent denials through a
                                                                                                                                                                        // PermanentDenialHandler wrapping a NoOpAction.
                                                                                                                                                                        // onGranted is left for each gallery tap to fill.
                                                                                                                                                                        String[] permissions = MediaPermissionUtils.getPermissions();
                                                                                                                                                                        MediaPermissionRequester mediaRequester = new MediaPermissionRequester(this, permissions);
                                                                                                                                                                        MediaDeniedAction mediaDeniedAction = new MediaDeniedAction(25);
                                                                                                                                                                        mediaRequester.onDenied = new PermissionCallbackAdapter(mediaDeniedAction, 0);
                                                                                                                                                                        NoOpAction noOpAction = new NoOpAction(0);
                                                                                                                                                                        mediaRequester.onPermanentlyDenied = new PermanentDenialHandler(noOpAction);
                                                                                                                                                                        this.mediaPermissionRequester = mediaRequester;
                                                                                                                                                                        // Read once and reused by both service-start
                                                                                                                                                                        // branches below.
                                                                                                                                                                        int sdkInt = Build.VERSION.SDK_INT;
                                                                                                                                                                        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                                                                                                                                                                            NotificationPermissionRequester notificationRequester = new NotificationPermissionRequester(this);
                                                                                                                                                                            notificationRequester.onGranted = new NotificationGrantedAction(1);
                                                                                                                                                                            NotificationDeniedAction notificationDeniedAction = new NotificationDeniedAction(2);
                                                                                                                                                                            notificationRequester.onDenied = new PermissionCallbackAdapter(notificationDeniedAction, 1);
                                                                                                                                                                            this.notificationPermissionRequester = notificationRequester;
                                                                                                                                                                        }
                                                                                                                                                                        // Must be set before the appearance reset below,
                                                                                                                                                                        // which saves through instance. Set later, those
                                                                                                                                                                        // saves would get a previous activity, or null on
                                                                                                                                                                        // first launch.
                                                                                                                                                                        instance = this;
                                                                                                                                                                        String model = Build.MODEL;
                                                                                                                                                                        // Overwrites deviceName with Build.MODEL on every
                                                                                                                                                                        // creation.
                                                                                                                                                                        SharedPrefs.save(this, "deviceName", model);
                                                                                                                                                                        MainMenuBinding binding = this.binding;
                                                                                                                                                                        if (binding == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        // Every clickable view except clDualBrowser and
                                                                                                                                                                        // ivRemove is sent to onClick. Those two get their
                                                                                                                                                                        // own listener objects, ViewClickListener with 5 and
                                                                                                                                                                        // IndexedClickListener with 4.
                                                                                                                                                                        binding.clEnable.setOnClickListener(this);
                                                                                                                                                                        MainMenuBinding binding2 = this.binding;
                                                                                                                                                                        if (binding2 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        binding2.imageView24.setOnClickListener(this);
                                                                                                                                                                        MainMenuBinding binding3 = this.binding;
                                                                                                                                                                        if (binding3 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        binding3.clTriggers.setOnClickListener(this);
                                                                                                                                                                        MainMenuBinding binding4 = this.binding;
                                                                                                                                                                        if (binding4 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        binding4.clFloating.setOnClickListener(this);
                                                                                                                                                                        MainMenuBinding binding5 = this.binding;
                                                                                                                                                                        if (binding5 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        binding5.clSettings.setOnClickListener(this);
                                                                                                                                                                        MainMenuBinding binding6 = this.binding;
                                                                                                                                                                        if (binding6 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        ViewClickListener dualBrowserListener = new ViewClickListener(this, 5);
                                                                                                                                                                        binding6.clDualBrowser.setOnClickListener(dualBrowserListener);
                                                                                                                                                                        MainMenuBinding binding7 = this.binding;
                                                                                                                                                                        if (binding7 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        binding7.clDualShort.setOnClickListener(this);
                                                                                                                                                                        MainMenuBinding binding8 = this.binding;
                                                                                                                                                                        if (binding8 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        binding8.clMultiWindow.setOnClickListener(this);
                                                                                                                                                                        MainMenuBinding binding9 = this.binding;
                                                                                                                                                                        if (binding9 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        IndexedClickListener removeListener = new IndexedClickListener(this, 4);
                                                                                                                                                                        binding9.ivRemove.setOnClickListener(removeListener);
                                                                                                                                                                        MainMenuBinding binding10 = this.binding;
                                                                                                                                                                        if (binding10 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        binding10.ivShare.setOnClickListener(this);
                                                                                                                                                                        MainMenuBinding binding11 = this.binding;
                                                                                                                                                                        if (binding11 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("bd");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        binding11.ivGallery.setOnClickListener(this);
                                                                                                                                                                        // Runs after the listeners are attached and before
                                                                                                                                                                        // the service restarts, so switches, tags and
                                                                                                                                                                        // enabled states come from preferences first. It
                                                                                                                                                                        // also writes SERVICE_STATUS false when
                                                                                                                                                                        // accessibility is off, and the floating restart
                                                                                                                                                                        // check below reads that key.
                                                                                                                                                                        refreshState();
                                                                                                                                                                        // Runs only when com.zipoapps.premiumhelper.d.b()
                                                                                                                                                                        // returns false. Missing keys read as 0 for
                                                                                                                                                                        // LAST_POSITION and 1 for both color keys, so a
                                                                                                                                                                        // fresh install triggers no reset. Any reset
                                                                                                                                                                        // performed sets the flag that leads to
                                                                                                                                                                        // updateService.
                                                                                                                                                                        if (!com.zipoapps.premiumhelper.d.b()) {
                                                                                                                                                                            // Non-premium users get the default floating icon and colors back.
                                                                                                                                                                            int resetDone;
                                                                                                                                                                            // A stored position of 9 or more is reset to 0
                                                                                                                                                                            // together with the icon name ic_floating_logo, and
                                                                                                                                                                            // resetDone becomes 1. Example: LAST_POSITION 12
                                                                                                                                                                            // gives resetDone 1; LAST_POSITION 4 gives 0.
                                                                                                                                                                            if (getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).getInt("LAST_POSITION", 0) >= 9) {
                                                                                                                                                                                SharedPrefs.save(this, "LAST_POSITION", 0);
                                                                                                                                                                                SharedPrefs.save(this, "FOREGROUND_ICON1", "ic_floating_logo");
                                                                                                                                                                                resetDone = 1;
                                                                                                                                                                            } else {
                                                                                                                                                                                resetDone = 0;
                                                                                                                                                                            }
                                                                                                                                                                            // A foreground value other than 1 writes -1 to both
                                                                                                                                                                            // foreground keys and sets resetDone to 1, whatever
                                                                                                                                                                            // the position check gave.
                                                                                                                                                                            if (getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).getInt("lastColorSelectedForeground", 1) != 1) {
                                                                                                                                                                                SharedPrefs.save(instance, "lastColorSelectedForeground", -1);
                                                                                                                                                                                SharedPrefs.save(instance, "FOREGROUND_COLOR_KEY", -1);
                                                                                                                                                                                resetDone = 1;
                                                                                                                                                                            }
                                                                                                                                                                            // A background value other than 1 writes the same
                                                                                                                                                                            // parsed color into both background keys and leaves
                                                                                                                                                                            // needsRestart at 1. Otherwise needsRestart takes
                                                                                                                                                                            // resetDone. Example: position 4, foreground 1 and
                                                                                                                                                                            // background 1 give resetDone 0 and needsRestart 0,
                                                                                                                                                                            // so updateService is skipped.
                                                                                                                                                                            if (getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).getInt("lastColorSelectedBackGround", 1) != 1) {
                                                                                                                                                                                SharedPrefs.save(instance, "COLOR_KEY", Color.parseColor("#545FE1"));
                                                                                                                                                                                SharedPrefs.save(instance, "lastColorSelectedBackGround", Color.parseColor("#545FE1"));
                                                                                                                                                                            } else {
                                                                                                                                                                                needsRestart = resetDone;
                                                                                                                                                                            }
                                                                                                                                                                            if (needsRestart != 0) {
                                                                                                                                                                                // Runs at most once per onCreate, after all reset
                                                                                                                                                                                // values have been saved.
                                                                                                                                                                                Floatingclass.Companion.updateService(this);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        // Accessibility enabled: the rows are enabled and
                                                                                                                                                                        // tagged "start" at full alpha here, over whatever
                                                                                                                                                                        // refreshState set just before. The floating service
                                                                                                                                                                        // is then started only when overlay permission,
                                                                                                                                                                        // SERVICE_STATUS and FLOATING_KEY are all true and
                                                                                                                                                                        // it is not already running. Example: overlays
                                                                                                                                                                        // allowed, SERVICE_STATUS true, FLOATING_KEY false
                                                                                                                                                                        // means the rows are enabled but nothing starts.
                                                                                                                                                                        if (AccessibilityChecker.isServiceEnabled(this)) {
                                                                                                                                                                            setButtonsEnabled();
                                                                                                                                                                            setButtonState("start", 1.0F);
                                                                                                                                                                            boolean floatingOn = getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).getBoolean("FLOATING_KEY", false);
                                                                                                                                                                            boolean serviceOn = getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).getBoolean("SERVICE_STATUS", false);
                                                                                                                                                                            if (Settings.canDrawOverlays(this) && serviceOn && floatingOn) {
                                                                                                                                                                                if (!Floatingclass.Companion.isRunning(this)) {
                                                                                                                                                                                    Intent intent = Floatingclass.Companion.getStartIntent(this);
                                                                                                                                                                                    if (sdkInt >= Build.VERSION_CODES.O) {
                                                                                                                                                                                        // Started through the application context rather
                                                                                                                                                                                        // than the activity.
                                                                                                                                                                                        ContextCompat.startForegroundService(getApplicationContext(), intent);
                                                                                                                                                                                    } else {
                                                                                                                                                                                        getApplicationContext().startService(intent);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        // Compares the stored string with exactly "Yes";
                                                                                                                                                                        // refreshState earlier in this method writes "Off"
                                                                                                                                                                        // to the same key.
                                                                                                                                                                        if (Intrinsics.areEqual(getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).getString("isMultiWindowServiceOn", ""), "Yes")) {
                                                                                                                                                                            if (!MultiWindow.ServiceStatusChecker.isServiceRunning(this) && Settings.canDrawOverlays(this)) {
                                                                                                                                                                                Intent intent = new Intent(this, MultiWindow.class);
                                                                                                                                                                                intent.putExtra("action", "MultiWindow.START");
                                                                                                                                                                                if (sdkInt >= Build.VERSION_CODES.O) {
                                                                                                                                                                                    ContextCompat.startForegroundService(getApplicationContext(), intent);
                                                                                                                                                                                } else {
                                                                                                                                                                                    getApplicationContext().startService(intent);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        return;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first lookup that returned null, and getResourceName turns it into
        // the full resource name for the message. Example: if every view through guideline2 is
        // found but guideline3 is missing, the message names guideline3.
        String message = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(this.multiWindowReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only intents with exactly this action reach multiWindowReceiver.
        IntentFilter intentFilter = new IntentFilter("MultiWindow.BROADCAST_SERVICE_STOPPED");
        // A stop broadcast sent while paused is not received. refreshState right after reads
        // MultiWindow.ServiceStatusChecker.isServiceRunning again, so the switch still ends up correct.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(this.multiWindowReceiver, intentFilter, RECEIVER_EXPORTED); else registerReceiver(this.multiWindowReceiver, intentFilter);
        refreshState();
    }

    /**
     * Mirror of setSwitchOff. The "on" tag sends the next toggle down its turn-off path.
     */
    public final void setSwitchOn(ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_switch_on));
        imageView.setTag("on");
    }

    /**
     * Sets alpha and tag together on the triggers, floating and dual-shortcut rows. onClick reads
     * the tag and acts only on "start"; alpha only changes how the rows look. Enabled state is not
     * touched here. Callers here pair "start" with 1.0 and "stop" with 0.4.
     */
    public final void setButtonState(String state, float alpha) {
        MainMenuBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding.clTriggers.setAlpha(alpha);
        MainMenuBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding2.clFloating.setAlpha(alpha);
        MainMenuBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding3.clDualShort.setAlpha(alpha);
        MainMenuBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding4.clTriggers.setTag(state);
        MainMenuBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding5.clFloating.setTag(state);
        MainMenuBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding6.clDualShort.setTag(state);
    }

    /**
     * Enables six views, among them the triggers and floating rows and the share icon, which
     * onClick disables after a tap, so their next tap works again. Tags are not changed, so a row
     * tagged "stop" is enabled but still ignored by onClick.
     */
    public final void setButtonsEnabled() {
        MainMenuBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding.clEnable.setEnabled(true);
        MainMenuBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding2.clTriggers.setEnabled(true);
        MainMenuBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding3.clFloating.setEnabled(true);
        MainMenuBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding4.clDualBrowser.setEnabled(true);
        MainMenuBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding5.clMultiWindow.setEnabled(true);
        MainMenuBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        binding6.ivShare.setEnabled(true);
    }

    /**
     * Checks that gate service toggles, in order: overlay permission, then the accessibility
     * service when needAccessibility is true, then a one-time auto-start prompt on one
     * manufacturer. The first failing check builds its dialog and returns, so at most one dialog
     * is built per call and onPermissionDone is not run on that call. Example: overlays granted,
     * needAccessibility false, another manufacturer: the action runs at once.
     */
    public final void runWithPermissions(boolean needAccessibility, Function0<Unit> onPermissionDone) {
        if (!Settings.canDrawOverlays(this)) {
            new PermissionDialog(this, R.string.stamp_camera_display_description, null,
                    new PermissionDialogCallback(this, 0));
            return;
        }
        if (needAccessibility && !AccessibilityChecker.isServiceEnabled(this)) {
            new PermissionDialog(this, R.string.stamp_camera_accessibility_description, null,
                    new PermissionDialogCallback(this, 1));
            return;
        }
        // Build.MANUFACTURER is compared with one fixed name, ignoring case. Once
        // auto_start_requested is true in preferences, this check stops blocking. That flag is not
        // written here.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                && !getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE)
                .getBoolean("auto_start_requested", false)) {
            new AutoStartDialog(this);
            return;
        }
        onPermissionDone.invoke();
    }

    /**
     * Rebuilds the screen from preferences and live checks. It runs from onCreate and on every
     * onResume. Order matters: SERVICE_STATUS is forced false when accessibility is off before it
     * is read, so the floating switch can show on only while accessibility is enabled. Example:
     * SERVICE_STATUS stored true with accessibility disabled is written false, so the switch shows
     * off and the rows become "stop" at 0.4.
     */
    public final void refreshState() {
        // Which of ivRemove and ivShare is visible depends on com.zipoapps.premiumhelper.d.b().
        // After this block exactly one of the two is visible.
        if (!com.zipoapps.premiumhelper.d.b()) {
            MainMenuBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            // Non-premium users see ivRemove; premium users see ivShare instead.
            binding.ivRemove.setVisibility(View.VISIBLE);
            MainMenuBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            binding2.ivShare.setVisibility(View.GONE);
        } else {
            MainMenuBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            binding.ivRemove.setVisibility(View.GONE);
            MainMenuBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            binding2.ivShare.setVisibility(View.VISIBLE);
        }
        // DRAW_PERMISSION is rewritten on every refresh to match the current overlay permission.
        boolean canDrawOverlays = Settings.canDrawOverlays(this);
        getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit()
                .putBoolean("DRAW_PERMISSION", canDrawOverlays).apply();
        if (!AccessibilityChecker.isServiceEnabled(this)) {
            getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).edit()
                    .putBoolean("SERVICE_STATUS", false).apply();
        }
        // When true, the rows are tagged "start" at full alpha and enabled. When false, they are
        // tagged "stop" at 0.4, but their enabled state is left as it is; taps still reach onClick
        // and are dropped there by the tag check.
        if (getSharedPreferences("split_screen_dual_window_for_multitasking", MODE_PRIVATE).getBoolean("SERVICE_STATUS", false)) {
            MainMenuBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            setSwitchOn(binding.imageView6);
            setButtonState("start", 1.0F);
            setButtonsEnabled();
        } else {
            MainMenuBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            setSwitchOff(binding.imageView6);
            setButtonState("stop", 0.4F);
            MainMenuBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bd");
                throw null;
            }
            setSwitchOff(binding2.imageView6);
        }
        // The multi-window switch shows on only when overlays are allowed and the service is
        // running. The early return skips the "Off" write below.
        if (Settings.canDrawOverlays(this)) {
            if (MultiWindow.ServiceStatusChecker.isServiceRunning(this)) {
                MainMenuBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bd");
                    throw null;
                }
                setSwitchOn(binding.imageView24);
                return;
            }
        }
        MainMenuBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bd");
            throw null;
        }
        setSwitchOff(binding.imageView24);
        // Every other case writes "Off" to isMultiWindowServiceOn, so the switch and this key are
        // set together. onCreate compares this key with "Yes" before starting the service.
        SharedPrefs.save(this, "isMultiWindowServiceOn", "Off");
    }
}
