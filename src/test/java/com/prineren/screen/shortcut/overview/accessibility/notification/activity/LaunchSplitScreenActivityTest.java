/*
 * Drives the split-screen launcher against two fake installed apps, Maps and Notes, with Notes
 * passed as the app last opened or not passed at all. Choosing an app from the chooser starts it
 * adjacent, in the lower half of the screen. Choosing the app already open shows a refusal toast
 * and ends the screen. A resizeable previous app is brought back to the front after one second.
 * Started from the shortcut, the chooser waits one and a half seconds. start installs both apps,
 * launches the screen and waits for the chooser, which appears only after the apps finish loading
 * off the main thread.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppChooserDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchSplitScreenActivityTest {
    private static final String MAPS = "com.example.maps";
    private static final String NOTES = "com.example.notes";

    @Test
    public void chosenAppOpensAdjacentInTheLowerHalf() {
        LaunchSplitScreenActivity activity = start(NOTES, null, ActivityInfo.RESIZE_MODE_UNRESIZEABLE);
        // rvApps belongs to the screen itself, while clickRow taps the chooser's own list,
        // rvAllApps.
        assertEquals(3, activity.binding.rvApps.getAdapter().getItemCount()); // with this app's own main menu
        AppChooserDialog chooser = activity.getAppChooserDialog();
        assertTrue(chooser.isShowing());

        clickRow(chooser, 0); // Maps, before Notes
        // The first launch goes through startActivityForResult with options, so it is read from
        // the for-result record, which also keeps that bundle.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MAPS, started.intent.getComponent().getPackageName());
        assertTrue((started.intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT) != 0);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The launch bounds are the lower half of the screen: a display 1920 high gives top 960
        // and bottom 1920, and integer division rounds an odd height down.
        assertEquals(new Rect(0, metrics.heightPixels / 2, metrics.widthPixels, metrics.heightPixels),
                ActivityOptions.fromBundle(started.options).getLaunchBounds());
        assertEquals(View.VISIBLE, activity.binding.clAppChooser.getVisibility());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // Notes can't be resized, so only Maps is started
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        assertEquals(MAPS, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theAppAlreadyOpenIsRefused() {
        LaunchSplitScreenActivity activity = start(NOTES, null, ActivityInfo.RESIZE_MODE_UNRESIZEABLE);
        // Index 1 is the app passed as last opened, which the screen refuses to pair with itself.
        clickRow(activity.getAppChooserDialog(), 1); // Notes
        assertEquals(activity.getString(R.string.unable_to_launch_split_screen), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aResizeablePreviousAppComesBackAfterOneSecond() {
        LaunchSplitScreenActivity activity = start(NOTES, null, ActivityInfo.RESIZE_MODE_RESIZEABLE);
        clickRow(activity.getAppChooserDialog(), 0); // Maps
        assertEquals(MAPS, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // Splitting the second into 900 ms and then 100 ms shows the return happens at the
        // one-second mark and not before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(NOTES, back.getComponent().getPackageName());
        // REORDER_TO_FRONT moves an already running Notes activity forward instead of creating
        // another one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromTheShortcutTheChooserShowsAfterOneAndAHalfSecondsAndCloseEndsTheLaunch() {
        // A null package together with the shortcut action takes the delayed path: the dialog
        // already exists but is not shown yet.
        LaunchSplitScreenActivity activity = start(null, "action_launch_from_shortcut", ActivityInfo.RESIZE_MODE_RESIZEABLE);
        AppChooserDialog chooser = activity.getAppChooserDialog();
        assertFalse(chooser.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500));
        assertTrue(chooser.isShowing());

        // Once the looper idles, closing the chooser finishes the screen, and no toast appears,
        // unlike the refusal.
        chooser.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Installs Maps as resizeable and Notes with the given mode, then builds the screen with the
     * action and the last-opened package as an extra.
     */
    private static LaunchSplitScreenActivity start(String lastOpenedPackage, String action, int notesResizeMode) {
        install(MAPS, "Maps", ActivityInfo.RESIZE_MODE_RESIZEABLE);
        install(NOTES, "Notes", notesResizeMode);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchSplitScreenActivity.class)
                .setAction(action)
                .putExtra("key_last_opened_app_package_name", lastOpenedPackage);
        LaunchSplitScreenActivity activity =
                Robolectric.buildActivity(LaunchSplitScreenActivity.class, intent).setup().get();
        // the apps load off the main thread; the list and the chooser follow on it
        for (int i = 0; i < 500 && activity.getAppChooserDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull(activity.getAppChooserDialog());
        return activity;
    }

    private static void install(String packageName, String label, int resizeMode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // set for nearly every app, whether it can be resized or not
        info.applicationInfo.flags = ApplicationInfo.FLAG_RESIZEABLE_FOR_SCREENS;
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = main.getClassName();
        activity.applicationInfo = info.applicationInfo;
        // Both apps get the same application flags, so the activity's resizeMode is the only thing
        // that sets a resizeable app apart from a fixed Notes.
        activity.resizeMode = resizeMode;
        packageManager.addOrUpdateActivity(activity);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity plus a MAIN/LAUNCHER filter for it is what lets a launcher query find the
        // app.
        packageManager.addIntentFilterForActivity(main, launcher);
    }

    private static void clickRow(AppChooserDialog chooser, int position) {
        RecyclerView list = chooser.findViewById(R.id.rvAllApps);
        // The list is measured and laid out by hand at 1080 by 2000 so that its rows exist;
        // without that layout pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
