/*
 * Checks that HomeFragment and CommonFragment both show launchable apps as rows in their ll_main
 * lists. Two launcher activities are added to the package manager, and both fragments are attached
 * to one host activity. The test waits for the lists to fill, then lays each list out and reads
 * its first row's name.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ListFragmentsTest {
    @Test
    public void homeAndCommonFragmentsListTheLaunchableApps() throws InterruptedException {
        // Adds two launchable apps alongside the app's own launcher activity.
        addLauncherApp("com.example.notes", "Notes");
        addLauncherApp("com.example.maps", "Maps");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // getInstance(2) stores 2 in the static Share.position, which is checked after the commit.
        HomeFragment home = (HomeFragment) HomeFragment.getInstance(2);
        CommonFragment common = new CommonFragment();
        Bundle args = new Bundle();
        args.putString("id", "Games");
        // CommonFragment gets an id argument; the same three rows are still expected with it.
        common.setArguments(args);
        // commitNow attaches both fragments at once, so their ll_main views exist straight away.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home).add(android.R.id.content, common).commitNow();
        assertEquals(2, Share.position);

        // the apps load off the main thread; the rows follow on it
        for (int i = 0; i < 500 && common.ll_main.getAdapter().getItemCount() < 3; i++) {
            // The loop polls at most 500 times at 10 ms each, about 5 s, idling the main looper so
            // the posted row updates apply.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (RecyclerView list : new RecyclerView[] {home.ll_main, common.ll_main}) {
            assertEquals(3, list.getAdapter().getItemCount()); // with this app's own main menu
            // Without measure and layout no view holders exist, and
            // findViewHolderForAdapterPosition returns null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAppName);
            // Maps comes first even though Notes was added first.
            assertEquals("Maps", first.getText().toString());
        }
    }

    /**
     * Registers an activity with a MAIN and LAUNCHER filter, the kind a launcher-intent query
     * returns; the label is the name the row shows.
     */
    private static void addLauncherApp(String packageName, String label) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        packageManager.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, launcher);
    }
}
