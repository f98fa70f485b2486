/*
 * Drives the main menu activity under Robolectric. Each test sets up what the menu reads at start
 * (the accessibility setting, overlay permission, running services, shared preferences and the
 * purchase flag), builds the activity, then taps its tiles. It checks the view tags, alpha and
 * preferences that result, and the activities, services or dialogs that get launched. The private
 * helpers share one application object and one preference file. tap advances the paused main
 * looper past the menu's click debounce before each click. Launched intents come off Robolectric's
 * queues in order, so tests drain launches they don't check before asserting on the next one.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.multiwindow.newutils.MultiWindow;
import com.prineren.screen.shortcut.overview.accessibility.notification.service.Floatingclass;
import com.prineren.screen.shortcut.overview.accessibility.notification.service.SplitScreenService;
import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Puts the purchase flag back to false, so a test that set it, such as
     * freeUsersGetRemoveAdsAndPayingUsersShare, leaves later tests as free users.
     */
    @After
    public void tearDown() {
        com.zipoapps.premiumhelper.d.setHasPurchaseForTest(false);
    }

    /**
     * Uses commit rather than apply, so the value is written before the next activity is built and
     * reads it; the file name must match the one the app reads.
     */
    private void prefs(String key, boolean value) {
        app.getSharedPreferences("split_screen_dual_window_for_multitasking", 0).edit().putBoolean(key, value).commit();
    }

    /**
     * A missing key reads as false, the same as on a fresh install.
     */
    private boolean pref(String key) {
        return app.getSharedPreferences("split_screen_dual_window_for_multitasking", 0).getBoolean(key, false);
    }

    /**
     * Stores SplitScreenService's flattened component name as the enabled accessibility services
     * list, which is the entry the menu checks before the floating switch may show on.
     */
    private void enableAccessibility() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, SplitScreenService.class).flattenToString());
    }

    /** The floating switch on: accessibility, overlay and SERVICE_STATUS. */
    private MainMenuActivity startedWithServiceOn() {
        enableAccessibility();
        ShadowSettings.setCanDrawOverlays(true);
        prefs("SERVICE_STATUS", true);
        // setup() runs create, start and resume, so the switch states are already drawn when the
        // activity is returned.
        return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    /** Taps after the menu's 500 ms debounce. */
    private static void tap(View view) {
        // Idling 600 ms moves the paused clock 100 ms past the 500 ms debounce window, so the
        // click is not dropped; the idle after the click runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the newest dialog and runs what it posts; the cast fails if
     * that dialog is not an AppCompat AlertDialog.
     */
    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted(MainMenuActivity activity) {
        // Pops one queued launch per call, or returns null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheStateOfTheServicesAndAsksForNotifications() {
        // Listing MultiWindow as a running service makes the menu draw the multi-window switch on
        // at start.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MultiWindow.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        MainMenuActivity activity = startedWithServiceOn();

        // The tags hold switch state: imageView6 is the floating switch and imageView24 the
        // multi-window switch, and the start or stop tag on clTriggers gates its click, as the
        // triggers test below shows.
        assertEquals("on", activity.binding.imageView6.getTag());
        assertEquals("on", activity.binding.imageView24.getTag());
        assertEquals("start", activity.binding.clTriggers.getTag());
        // With no purchase, remove-ads shows and share is hidden.
        assertEquals(View.VISIBLE, activity.binding.ivRemove.getVisibility());
        assertEquals(View.GONE, activity.binding.ivShare.getVisibility());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The notification permission is requested at start, before any tap.
        assertEquals("android.permission.POST_NOTIFICATIONS", asked.requestedPermissions[0]);

        // without the accessibility service the floating switch shows off, whatever was saved
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        // SERVICE_STATUS is still true from startedWithServiceOn when this second activity starts.
        MainMenuActivity again = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertEquals("off", again.binding.imageView6.getTag());
        assertEquals("stop", again.binding.clTriggers.getTag());
        // Start writes the saved status back to false rather than only drawing the switch off.
        assertFalse(pref("SERVICE_STATUS"));
    }

    @Test
    public void floatingSwitchAsksForEachPermissionInTurnThenStartsAndStopsTheButton() {
        // Set before the activity is built; with it, the switch adds a third dialog after the
        // overlay and accessibility ones.
        ShadowBuild.setManufacturer("Xiaomi");
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Drains whatever was launched during setup, so later checks see only launches caused by
        // taps.
        shadow.getNextStartedActivity();

        // First tap: overlay is not granted, so a dialog comes up and its positive button opens
        // the overlay-permission screen.
        tap(activity.binding.clEnable);
        confirmLatestDialog();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted(activity).getAction());

        ShadowSettings.setCanDrawOverlays(true);
        tap(activity.binding.clEnable);
        confirmLatestDialog();
        // Accessibility settings is started for a result with request code 222, so the user's
        // return reaches the activity's result handler.
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, forResult.intent.getAction());
        assertEquals(222, forResult.requestCode);

        // With both permissions granted, this third dialog records auto_start_requested; the
        // fourth tap below shows no dialog.
        enableAccessibility();
        tap(activity.binding.clEnable);
        confirmLatestDialog();
        assertTrue(pref("auto_start_requested"));
        // Drains the screen opened by that confirmation.
        nextStarted(activity);

        // With everything granted and auto-start already asked, the tap itself turns the button
        // on.
        tap(activity.binding.clEnable);
        assertEquals("on", activity.binding.imageView6.getTag());
        // Alpha 1.0 marks the floating tile usable; the off state below sets 0.4.
        assertEquals(1.0f, activity.binding.clFloating.getAlpha(), 0f);
        assertTrue(pref("SERVICE_STATUS"));
        assertEquals(Floatingclass.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // the button's service ended: the menu launched again brings it back
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        assertEquals(Floatingclass.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Creates the button's service so that the next tap, which turns the switch off, has a
        // running service to stop.
        Robolectric.buildService(Floatingclass.class).create();
        tap(activity.binding.clEnable);
        assertEquals("off", activity.binding.imageView6.getTag());
        assertEquals(0.4f, activity.binding.clFloating.getAlpha(), 0f);
        assertFalse(pref("SERVICE_STATUS"));
        Intent stop = shadowOf(app).getNextStartedService();
        // Turning off reaches the service as a started intent carrying the stop action.
        assertEquals(Floatingclass.Companion.getStopIntent(app).getAction(), stop.getAction());
    }

    @Test
    public void multiWindowSwitchStartsThePanelAndTheStopBroadcastTurnsItOff() {
        // Overlay is granted, so the tile starts the panel without a dialog.
        ShadowSettings.setCanDrawOverlays(true);
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

        tap(activity.binding.clMultiWindow);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MultiWindow.class.getName(), start.getComponent().getClassName());
        // The command travels as the action extra on the service intent, not as the intent's own
        // action.
        assertEquals("MultiWindow.START", start.getStringExtra("action"));
        assertEquals("on", activity.binding.imageView24.getTag());

        // Once the looper idles, the panel's stop broadcast reaches the menu, which turns the
        // switch off without a tap.
        app.sendBroadcast(new Intent("MultiWindow.BROADCAST_SERVICE_STOPPED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("off", activity.binding.imageView24.getTag());
    }

    @Test
    public void dualBrowserTileOpensTheDualBrowser() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Drains the launches made during setup.
        shadowOf(activity).getNextStartedActivity();
        activity.binding.clDualBrowser.performClick();
        assertEquals(DualBrowserActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void triggersAndFloatingTilesOpenTheirScreensOnlyWhileTheServiceIsOn() {
        MainMenuActivity activity = startedWithServiceOn();
        // Drains the launches made during setup, so the first check sees only the triggers screen.
        shadowOf(activity).getNextStartedActivity();
        tap(activity.binding.clTriggers);
        assertEquals(TriggersActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        tap(activity.binding.clFloating);
        Intent settings = nextStarted(activity);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // from=floating is the same extra that SettingActivityTest passes to open the
        // floating-button settings.
        assertEquals("floating", settings.getStringExtra("from"));

        // The state is set to stop and the tile is then re-enabled, so a refused click comes from
        // the stop state and not from a disabled view.
        activity.setButtonState("stop", 0.4F);
        activity.binding.clTriggers.setEnabled(true);
        tap(activity.binding.clTriggers);
        assertNull(nextStarted(activity));
    }

    @Test
    public void dualShortcutTileAddsThePinnedShortcut() throws InterruptedException {
        MainMenuActivity activity = startedWithServiceOn();
        tap(activity.binding.clDualShort);
        // The tile stays disabled from the tap until a Timer re-enables it, as checked at the end.
        assertFalse(activity.binding.clDualShort.isEnabled());
        // The confirmation is a DialogFragment found by its SHORTCUT tag, so ShadowDialog does not
        // see it.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SHORTCUT");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Robolectric's ShortcutManager keeps the requested pin, so the first pinned shortcut is
        // the one just added.
        Intent intent = shortcuts.getPinnedShortcuts().get(0).getIntent();
        assertEquals("action_launch_from_shortcut", intent.getAction());
        assertEquals(LaunchSplitScreenActivity.class.getName(), intent.getComponent().getClassName());
        Thread.sleep(1500); // the tile's Timer runs in real time
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.clDualShort.isEnabled());
    }

    @Test
    public void settingsTileOpensThePremiumSettingsWithTheSupportMails() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(activity).getNextStartedActivity();
        tap(activity.binding.clSettings);
        Intent intent = nextStarted(activity);
        assertEquals(PHSettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Searching the Bundle's string form finds the support address in whatever extra carries
        // it.
        assertTrue(intent.getExtras().toString().contains(activity.getString(R.string.ph_support_email)));
    }

    @Test
    public void galleryAsksForMediaPermissionThenOpensTheGallery() throws PackageManager.NameNotFoundException {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(activity).getNextStartedActivity();
        // Without the media permission, the tap asks for it instead of opening the gallery.
        tap(activity.binding.ivGallery);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.READ_MEDIA_IMAGES", asked.requestedPermissions[0]);
        // a device grants only a permission that the manifest declares
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(asked.requestedPermissions[0]));
        // Nothing opens before the permission result arrives.
        assertNull(nextStarted(activity));

        // Robolectric does not answer permission requests, so the grant is recorded and the
        // callback is called by hand with the same request code.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(MyPhotosActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void freeUsersGetRemoveAdsAndPayingUsersShare() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // For a free user, remove-ads opens a dialog.
        activity.binding.ivRemove.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        com.zipoapps.premiumhelper.d.setHasPurchaseForTest(true);
        // The purchase is read at start, so a new activity is built after the flag changes.
        MainMenuActivity paid = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(paid).getNextStartedActivity();
        assertEquals(View.GONE, paid.binding.ivRemove.getVisibility());
        tap(paid.binding.ivShare);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(paid).getAction());
        // Share is disabled right after the chooser opens and is enabled again within 2 s of
        // looper time.
        assertFalse(paid.binding.ivShare.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(paid.binding.ivShare.isEnabled());
    }

    @Test
    public void backFinishesUnlessTheRateSettingsAskForTheRateDialog() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A positive rate_intent in premium_helper_data makes back show a rate dialog first; the
        // activity finishes only once that dialog is dismissed.
        app.getSharedPreferences("premium_helper_data", 0).edit().putString("rate_intent", "positive").commit();
        MainMenuActivity rated = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        rated.onBackPressed();
        assertFalse(rated.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rated.isFinishing());
    }
}
