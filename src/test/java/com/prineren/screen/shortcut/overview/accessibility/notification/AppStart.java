/*
 * Starts the app's launcher screen under Robolectric on the host. It asks the package manager
 * which activity the manifest marks as launcher and drives that activity through setup. It then
 * prints the visible texts and tagged images in its window tree and writes a PNG of the window.
 * Native graphics mode is what makes the drawing produce real pixels.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's start of the app (README): launches the manifest's launcher activity under Robolectric, prints
 * what the screen shows and saves a picture of its window to target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first launcher match. If there is none, the list is empty and this call
        // throws, which ends the run.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup carries the activity through create, start, resume and visible, so the decor view
        // is laid out and has a size before it is drawn.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + type.getSimpleName());
        print(root);
        // createBitmap throws on a zero width or height, so this step depends on the window being
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or the stream can't open.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/start.png");
    }

    private static void print(View view) {
        // A view that isn't VISIBLE is skipped along with its whole subtree, so a GONE or
        // INVISIBLE parent also hides its children from the listing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getTag() != null) {
            // An image with a tag is listed as a switch, under its id's resource entry name, with
            // the tag as its state.
            System.out.println("  switch " + view.getResources().getResourceEntryName(view.getId()) + ": " + view.getTag());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
